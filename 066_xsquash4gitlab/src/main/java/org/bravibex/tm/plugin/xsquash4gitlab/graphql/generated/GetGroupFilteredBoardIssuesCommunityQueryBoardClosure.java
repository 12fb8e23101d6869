/*
 * Writes a Board value: the type name as a string, then the lists object as a nested object that
 * writes itself through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryBoardClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesCommunityQuery.Board board;

  GetGroupFilteredBoardIssuesCommunityQueryBoardClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Board board) {
    this.board = board;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Board.$responseFields[0], board.__typename);
    // A null lists field is passed on as null. Calling marshaller on it would throw
    // NullPointerException.
    writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Board.$responseFields[1], board.lists != null ? board.lists.marshaller() : null);
  }
}
