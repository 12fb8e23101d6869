/*
 * Writes a DesignCollection value: its type name as a string, then its project as a nested object
 * written by the project's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesCommunityQuery.DesignCollection designCollection;

  GetGroupFilteredBoardIssuesCommunityQueryDesignCollectionClosure(final GetGroupFilteredBoardIssuesCommunityQuery.DesignCollection designCollection) {
    this.designCollection = designCollection;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.DesignCollection.$responseFields[0], designCollection.__typename);
    // marshaller is called on project with no null check, so project must be non-null whenever
    // marshal runs, or NullPointerException is thrown.
    writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.DesignCollection.$responseFields[1], designCollection.project.marshaller());
  }
}
