/*
 * Serializes a Lists block as its type name followed by the nodes list. ListsNodeListWriter then
 * writes each board list node with that node's marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Lists;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueNotesQueryListsClosure implements ResponseFieldMarshaller {
  final Lists lists;

  GetGroupFilteredBoardIssueNotesQueryListsClosure(final Lists lists) {
    this.lists = lists;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indices 0 and 1 follow Lists.$responseFields, so reordering either the array or these calls
    // would write values under the wrong field.
    writer.writeString(Lists.$responseFields[0], lists.__typename);
    writer.writeList(Lists.$responseFields[1], lists.nodes, new ListsNodeListWriter(this));
  }
}
