/*
 * Writes a Board back into response form. The typename goes first, then the milestone, iteration,
 * labels and assignee objects, each through that object's own marshaller, and last the integer
 * weight. A null nested object is written as null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardScopeQueryBoardClosure implements ResponseFieldMarshaller {
  final GetGroupBoardScopeQuery.Board board;

  GetGroupBoardScopeQueryBoardClosure(final GetGroupBoardScopeQuery.Board board) {
    this.board = board;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupBoardScopeQuery.Board.$responseFields[0], board.__typename);
    // Each nested object is marshalled only when present; otherwise the writer gets null and no
    // marshaller is created.
    writer.writeObject(GetGroupBoardScopeQuery.Board.$responseFields[1], board.milestone != null ? board.milestone.marshaller() : null);
    writer.writeObject(GetGroupBoardScopeQuery.Board.$responseFields[2], board.iteration != null ? board.iteration.marshaller() : null);
    writer.writeObject(GetGroupBoardScopeQuery.Board.$responseFields[3], board.labels != null ? board.labels.marshaller() : null);
    writer.writeObject(GetGroupBoardScopeQuery.Board.$responseFields[4], board.assignee != null ? board.assignee.marshaller() : null);
    // Index 5 is the weight field; the value is handed to writeInt as held on the board, so a
    // missing weight reaches the writer as null.
    writer.writeInt(GetGroupBoardScopeQuery.Board.$responseFields[5], board.weight);
  }
}
