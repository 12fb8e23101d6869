/*
 * Writes one label node as two string fields, __typename then title, at indices 0 and 1 of Node's
 * $responseFields array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryNodeClosure implements ResponseFieldMarshaller {
  GetIssueCommunityByIdQueryNodeClosure(GetIssueCommunityByIdQuery.Node node) {
    this.node = node;
  }

  final GetIssueCommunityByIdQuery.Node node;

  /**
   * node is dereferenced on each marshal call, so it must be non-null by then.
   */
  @Override
  public void marshal(ResponseWriter writer) {
    /* writing field "__typename" */
    writer.writeString(GetIssueCommunityByIdQuery.Node.$responseFields[0], node.__typename);
    /* writing field "title" */
    writer.writeString(GetIssueCommunityByIdQuery.Node.$responseFields[1], node.title);
  }
}
