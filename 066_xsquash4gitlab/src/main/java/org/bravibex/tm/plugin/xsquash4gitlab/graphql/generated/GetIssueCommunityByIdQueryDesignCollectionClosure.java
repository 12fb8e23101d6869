/*
 * Writes a DesignCollection as its __typename string followed by its project, which is written as
 * a nested object produced by the project's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryDesignCollectionClosure implements ResponseFieldMarshaller {
  GetIssueCommunityByIdQueryDesignCollectionClosure(
      GetIssueCommunityByIdQuery.DesignCollection designCollection
  ) {
    this.designCollection = designCollection;
  }

  final GetIssueCommunityByIdQuery.DesignCollection designCollection;

  /**
   * project is dereferenced directly with no null guard, unlike the guarded object fields of
   * Issue. A DesignCollection whose project is null therefore throws here.
   */
  @Override
  public void marshal(ResponseWriter writer) {
    /* writing field "__typename" */
    writer.writeString(GetIssueCommunityByIdQuery.DesignCollection.$responseFields[0], designCollection.__typename);
    /* writing field "project" */
    writer.writeObject(GetIssueCommunityByIdQuery.DesignCollection.$responseFields[1], designCollection.project.marshaller());
  }
}
