/*
 * Writes a Node2 out through a ResponseWriter, pairing each value with the descriptor at the same
 * position in Node2.$responseFields: index 0 takes __typename and index 1 takes name.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryNode2Closure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Node2 node;

  GetProjectIssuesCommunityQueryNode2Closure(final GetProjectIssuesCommunityQuery.Node2 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // These indexes must follow the order of Node2.$responseFields, or a value is written under
    // the wrong field.
    writer.writeString(GetProjectIssuesCommunityQuery.Node2.$responseFields[0], node.__typename);
    writer.writeString(GetProjectIssuesCommunityQuery.Node2.$responseFields[1], node.name);
  }
}
