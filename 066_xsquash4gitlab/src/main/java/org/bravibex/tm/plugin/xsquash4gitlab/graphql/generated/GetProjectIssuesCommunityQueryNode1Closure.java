/*
 * Writes a Node1 out through a ResponseWriter, pairing each value with the descriptor at the same
 * position in Node1.$responseFields: index 0 takes __typename and index 1 takes title.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryNode1Closure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Node1 node;

  GetProjectIssuesCommunityQueryNode1Closure(final GetProjectIssuesCommunityQuery.Node1 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // These indexes must follow the order of Node1.$responseFields, or a value is written under
    // the wrong field.
    writer.writeString(GetProjectIssuesCommunityQuery.Node1.$responseFields[0], node.__typename);
    writer.writeString(GetProjectIssuesCommunityQuery.Node1.$responseFields[1], node.title);
  }
}
