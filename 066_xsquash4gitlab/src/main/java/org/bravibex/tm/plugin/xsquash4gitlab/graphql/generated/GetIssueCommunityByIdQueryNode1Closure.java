/*
 * Writes a GetIssueCommunityByIdQuery.Node1 to an Apollo ResponseWriter as two string fields. Each
 * value is paired with the descriptor at the same index of Node1.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryNode1Closure implements ResponseFieldMarshaller {
  final GetIssueCommunityByIdQuery.Node1 node;

  GetIssueCommunityByIdQueryNode1Closure(final GetIssueCommunityByIdQuery.Node1 node) {
    this.node = node;
  }

  /**
   * The index order matters: index 0 holds __typename and index 1 holds name, so reordering the
   * descriptors would mislabel the values.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetIssueCommunityByIdQuery.Node1.$responseFields[0], node.__typename);
    writer.writeString(GetIssueCommunityByIdQuery.Node1.$responseFields[1], node.name);
  }
}
