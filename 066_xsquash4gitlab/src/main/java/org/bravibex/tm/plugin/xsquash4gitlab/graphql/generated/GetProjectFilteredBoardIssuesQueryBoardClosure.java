/*
 * Writes a Board value in response form. Its type name goes out as a string, then its lists go out
 * as a nested object written by the lists value's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryBoardClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssuesQueryBoardClosure(final GetProjectFilteredBoardIssuesQuery.Board board) {
    this.board = board;
  }

  final GetProjectFilteredBoardIssuesQuery.Board board;

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Board.$responseFields[0], board.__typename);
    // A null lists field is written as a null object instead of calling marshaller() on it, which
    // would throw NullPointerException.
    writer.writeObject(GetProjectFilteredBoardIssuesQuery.Board.$responseFields[1],
        board.lists != null ? board.lists.marshaller() : null);
  }
}
