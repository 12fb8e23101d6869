/*
 * Writes a Node3 entry into a response as two strings, its type name and its name, taken from
 * entries 0 and 1 of Node3.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryNode3Closure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Node3 node3;

  GetGroupFilteredBoardIssuesQueryNode3Closure(final GetGroupFilteredBoardIssuesQuery.Node3 node3) {
    this.node3 = node3;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node3.$responseFields[0], node3.__typename);
    // Name is handed to the writer unchanged, so a null name is written as null.
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node3.$responseFields[1], node3.name);
  }
}
