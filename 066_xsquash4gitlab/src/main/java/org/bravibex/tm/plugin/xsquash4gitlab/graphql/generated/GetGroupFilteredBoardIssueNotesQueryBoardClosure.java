/*
 * Serializes one Board back through a ResponseWriter, in the order of Board.$responseFields: the
 * type name as a string at index 0, then the nested lists object at index 1 through its own
 * marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Board;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueNotesQueryBoardClosure implements ResponseFieldMarshaller {
  final Board board;

  GetGroupFilteredBoardIssueNotesQueryBoardClosure(final Board board) {
    this.board = board;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Board.$responseFields[0], board.__typename);
    // A missing lists value is written as a null object entry instead of calling marshaller() on
    // null.
    writer.writeObject(Board.$responseFields[1], board.lists != null ? board.lists.marshaller() : null);
  }
}
