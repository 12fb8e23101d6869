/*
 * Writes one Board back through an Apollo response writer: its type name as a string, then its
 * lists object, with the lists handed to their own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryBoardClosure implements ResponseFieldMarshaller {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Board board;

   GetGroupFilteredBoardIssueIdsCommunityQueryBoardClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Board board) {
      this.board = board;
   }

   public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssueIdsCommunityQuery.Board.$responseFields[0], board.__typename);
      // A missing lists value is passed as null rather than dereferenced, so a board without lists
      // can still be written.
      writer.writeObject(GetGroupFilteredBoardIssueIdsCommunityQuery.Board.$responseFields[1], board.lists != null?board.lists.marshaller():null);
   }
}
