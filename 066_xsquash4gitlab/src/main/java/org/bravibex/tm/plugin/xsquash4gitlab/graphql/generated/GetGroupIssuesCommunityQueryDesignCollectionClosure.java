/*
 * Marshals a DesignCollection into a ResponseWriter. It writes the typename as a string at field
 * index 0, then the project as a nested object at index 1, produced by the project's own
 * marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.DesignCollection designCollection;

  GetGroupIssuesCommunityQueryDesignCollectionClosure(final GetGroupIssuesCommunityQuery.DesignCollection designCollection) {
    this.designCollection = designCollection;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.DesignCollection.$responseFields[0], designCollection.__typename);
    // project must be non-null here, because it is dereferenced directly to obtain its marshaller.
    writer.writeObject(GetGroupIssuesCommunityQuery.DesignCollection.$responseFields[1], designCollection.project.marshaller());
  }
}
