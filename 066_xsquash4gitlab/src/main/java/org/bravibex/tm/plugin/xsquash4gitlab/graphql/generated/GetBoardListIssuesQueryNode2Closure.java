/*
 * Writes a Node2 into a response writer as two string fields, its type name and then its name,
 * each paired with the descriptor at the same index in Node2.$responseFields, so the write order
 * must follow that array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryNode2Closure implements ResponseFieldMarshaller {
  final GetBoardListIssuesQuery.Node2 node2;

  GetBoardListIssuesQueryNode2Closure(final GetBoardListIssuesQuery.Node2 node2) {
    this.node2 = node2;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.Node2.$responseFields[0], node2.__typename);
    writer.writeString(GetBoardListIssuesQuery.Node2.$responseFields[1], node2.name);
  }
}
