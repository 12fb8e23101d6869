/*
 * Writes a GetProjectBoardScopeQuery.Board to an Apollo ResponseWriter. Nested objects are handed
 * to the writer as their own marshallers, and weight is written as an int. Values and descriptors
 * in Board.$responseFields are matched by index 0 to 5.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardScopeQueryBoardClosure implements ResponseFieldMarshaller {
  final GetProjectBoardScopeQuery.Board board;

  GetProjectBoardScopeQueryBoardClosure(final GetProjectBoardScopeQuery.Board board) {
    this.board = board;
  }

  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardScopeQuery.Board.$responseFields[0], board.__typename);
    // Milestone, iteration, labels and assignee each follow the same pattern. When present, the
    // object's own marshaller() writes its fields. When absent, null is passed, so the field is
    // written as null instead of causing a NullPointerException.
    writer.writeObject(GetProjectBoardScopeQuery.Board.$responseFields[1], board.milestone != null ? board.milestone.marshaller()
        : null);
    writer.writeObject(GetProjectBoardScopeQuery.Board.$responseFields[2], board.iteration != null ? board.iteration.marshaller()
        : null);
    writer.writeObject(GetProjectBoardScopeQuery.Board.$responseFields[3], board.labels != null ? board.labels.marshaller() : null);
    writer.writeObject(GetProjectBoardScopeQuery.Board.$responseFields[4], board.assignee != null ? board.assignee.marshaller()
        : null);
    // Weight needs no nested marshaller and takes the last descriptor, index 5.
    writer.writeInt(GetProjectBoardScopeQuery.Board.$responseFields[5], board.weight);
  }
}
