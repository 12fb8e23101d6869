/*
 * Writes a Node2 label entry into a response as two strings, its type name and its title, using
 * the first two entries of Node2.$responseFields in order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryNode2Closure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Node2 node2;

  GetGroupFilteredBoardIssuesQueryNode2Closure(final GetGroupFilteredBoardIssuesQuery.Node2 node2) {
    this.node2 = node2;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node2.$responseFields[0], node2.__typename);
    // Title is passed straight to writeString, null included.
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node2.$responseFields[1], node2.title);
  }
}
