/*
 * Writes a Board response object back out through a ResponseWriter: first its type name string,
 * then its nested lists object. The lists object is written by its own marshaller, or as null when
 * the board has no lists.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountQueryBoardClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssueCountQueryBoardClosure(final GetProjectFilteredBoardIssueCountQuery.Board board) {
    this.board = board;
  }

  final GetProjectFilteredBoardIssueCountQuery.Board board;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountQuery.Board.$responseFields[0], board.__typename);
    // A board whose lists value is null is written as a null object, so the nested marshaller is
    // never called on it.
    writer.writeObject(GetProjectFilteredBoardIssueCountQuery.Board.$responseFields[1], board.lists != null ? board.lists.marshaller() : null);
  }
}
