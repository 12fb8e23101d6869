/*
 * Writes a Board value: its type name as a string, then its lists object through the lists value's
 * own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryBoardClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Board board;

  GetGroupFilteredBoardIssuesQueryBoardClosure(final GetGroupFilteredBoardIssuesQuery.Board board) {
    this.board = board;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Board.$responseFields[0], board.__typename);
    // A missing lists object is passed as a null marshaller rather than dereferenced, so a board
    // without lists is still written.
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Board.$responseFields[1],
        board.lists != null ? board.lists.marshaller() : null);
  }
}
