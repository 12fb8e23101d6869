/*
 * Holds one Node1 and writes it back to a response writer as two string fields, the type name and
 * then the title, in the order of Node1's response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryNode1Closure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Node1 node;

  GetBoardListIssuesCommunityQueryNode1Closure(final GetBoardListIssuesCommunityQuery.Node1 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indices 0 and 1 must match positions in Node1.$responseFields; reordering that array without
    // updating them pairs each value with the wrong field.
    writer.writeString(GetBoardListIssuesCommunityQuery.Node1.$responseFields[0], node.__typename);
    writer.writeString(GetBoardListIssuesCommunityQuery.Node1.$responseFields[1], node.title);
  }
}
