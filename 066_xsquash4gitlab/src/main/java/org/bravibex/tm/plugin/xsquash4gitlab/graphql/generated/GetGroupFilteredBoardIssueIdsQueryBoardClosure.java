/*
 * Serializes a Board to a ResponseWriter. It writes its type name string first, then its lists as
 * a nested object that the lists' own marshaller writes.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryBoardClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueIdsQuery.Board board;
  
  GetGroupFilteredBoardIssueIdsQueryBoardClosure(final GetGroupFilteredBoardIssueIdsQuery.Board board) {
    this.board = board;
  }
  
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueIdsQuery.Board.$responseFields[0], board.__typename);
    // A null lists is written as a null object rather than being dereferenced.
    writer.writeObject(GetGroupFilteredBoardIssueIdsQuery.Board.$responseFields[1], board.lists != null ? board.lists.marshaller() : null);
  }
}
