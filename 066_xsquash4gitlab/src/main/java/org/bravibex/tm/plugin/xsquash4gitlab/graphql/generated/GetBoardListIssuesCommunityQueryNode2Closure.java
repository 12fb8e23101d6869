/*
 * Holds one Node2 and writes it back to a response writer as two string fields, the type name
 * followed by the name.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryNode2Closure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Node2 node;

  GetBoardListIssuesCommunityQueryNode2Closure(final GetBoardListIssuesCommunityQuery.Node2 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indices 0 and 1 must stay aligned with Node2.$responseFields, or the type name and name land
    // under the wrong keys.
    writer.writeString(GetBoardListIssuesCommunityQuery.Node2.$responseFields[0], node.__typename);
    writer.writeString(GetBoardListIssuesCommunityQuery.Node2.$responseFields[1], node.name);
  }
}
