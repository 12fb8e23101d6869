/*
 * Writes a Board object into a response through Apollo's ResponseWriter, first its typename and
 * then its lists field, which it hands to the nested Lists marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsQueryBoardClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsQuery.Board board;

  GetProjectFilteredBoardIssueIdsQueryBoardClosure(final GetProjectFilteredBoardIssueIdsQuery.Board board) {
    this.board = board;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsQuery.Board.$responseFields[0], board.__typename);
    // When lists is missing, the field is written as a null object and marshaller() is never
    // called on it.
    writer.writeObject(GetProjectFilteredBoardIssueIdsQuery.Board.$responseFields[1],
        board.lists != null ? board.lists.marshaller() : null);
  }
}
