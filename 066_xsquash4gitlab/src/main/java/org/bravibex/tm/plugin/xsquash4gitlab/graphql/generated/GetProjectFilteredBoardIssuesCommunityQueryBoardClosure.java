/*
 * Marshals a Board into a response writer: the type name as a string under field 0, then its lists
 * value as a nested object under field 1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Board;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryBoardClosure implements ResponseFieldMarshaller {

  final Board board;

  GetProjectFilteredBoardIssuesCommunityQueryBoardClosure(final Board board) {
    this.board = board;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Board.$responseFields[0], board.__typename);
    // A missing lists value is written as a null object, which avoids calling marshaller() on null
    // and throwing a NullPointerException.
    writer.writeObject(Board.$responseFields[1], board.lists != null ? board.lists.marshaller() : null);
  }
}
