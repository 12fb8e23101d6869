/*
 * Serializes a Node2 back into response form. marshal writes __typename and then name as strings,
 * pairing each value with the entry at the same index of Node2.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryNode2Closure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Node2 node;

  GetGroupIssuesCommunityQueryNode2Closure(GetGroupIssuesCommunityQuery.Node2 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.Node2.$responseFields[0], node.__typename);
    // Index 1 is the name field, so reordering $responseFields would mislabel this value.
    writer.writeString(GetGroupIssuesCommunityQuery.Node2.$responseFields[1], node.name);
  }
}
