/*
 * Writes a DesignCollection object: __typename as a string, then the nested project object through
 * the Project value's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.DesignCollection owner;

  GetBoardListIssuesCommunityQueryDesignCollectionClosure(final GetBoardListIssuesCommunityQuery.DesignCollection owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.DesignCollection.$responseFields[0], owner.__typename);
    // project is dereferenced with no null check, unlike boardList and issues, so owner.project
    // must be non-null here or marshal throws NullPointerException.
    writer.writeObject(GetBoardListIssuesCommunityQuery.DesignCollection.$responseFields[1], owner.project.marshaller());
  }
}
