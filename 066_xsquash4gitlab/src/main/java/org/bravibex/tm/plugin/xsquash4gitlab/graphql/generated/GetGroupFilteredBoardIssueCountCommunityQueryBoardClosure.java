/*
 * Writes one Board back out through a ResponseWriter. It writes the __typename string first and
 * then the lists field as a nested object, handing that object to the Lists value's own
 * marshaller. Field descriptors come from Board.$responseFields, with index 0 for __typename and
 * index 1 for lists.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountCommunityQueryBoardClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Board board;

  GetGroupFilteredBoardIssueCountCommunityQueryBoardClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Board board) {
    this.board = board;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueCountCommunityQuery.Board.$responseFields[0], board.__typename);
    // A null lists field is written as a null object, so marshaller() is only called on a present
    // value.
    writer.writeObject(GetGroupFilteredBoardIssueCountCommunityQuery.Board.$responseFields[1], board.lists != null ? board.lists.marshaller() : null);
  }
}
