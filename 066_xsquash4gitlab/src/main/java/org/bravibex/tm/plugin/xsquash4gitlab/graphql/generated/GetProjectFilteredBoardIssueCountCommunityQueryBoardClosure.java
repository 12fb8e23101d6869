/*
 * Writes a Board's fields into a ResponseWriter in the order of its $responseFields array: the
 * type name at index 0, then the nested lists object at index 1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountCommunityQueryBoardClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueCountCommunityQuery.Board board;

  GetProjectFilteredBoardIssueCountCommunityQueryBoardClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Board board) {
    this.board = board;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountCommunityQuery.Board.$responseFields[0], board.__typename);
    // A null lists is written as a null object; otherwise its own marshaller writes the nested
    // fields.
    writer.writeObject(GetProjectFilteredBoardIssueCountCommunityQuery.Board.$responseFields[1], board.lists != null ? board.lists.marshaller() : null);
  }
}
