/*
 * Serializes a Node1 back into response form. marshal writes the __typename and then the title
 * string, each keyed by the entry at the same index in Node1.$responseFields, so field order and
 * array order must stay matched.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryNode1Closure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Node1 node;

  GetGroupIssuesCommunityQueryNode1Closure(GetGroupIssuesCommunityQuery.Node1 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Index 0 carries the GraphQL type name, and index 1 carries the title.
    writer.writeString(GetGroupIssuesCommunityQuery.Node1.$responseFields[0], node.__typename);
    writer.writeString(GetGroupIssuesCommunityQuery.Node1.$responseFields[1], node.title);
  }
}
