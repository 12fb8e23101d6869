/*
 * Writes one Board object back out through an Apollo ResponseWriter: its type name first, then its
 * lists field as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryBoardClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Board board;

  GetProjectFilteredBoardIssueIdsCommunityQueryBoardClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Board board) {
    this.board = board;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each write uses the descriptor at the same index in Board.$responseFields, so the order of
    // writes here must match that array.
    writer.writeString(GetProjectFilteredBoardIssueIdsCommunityQuery.Board.$responseFields[0], board.__typename);
    // A null lists value is written as a null object and is not dereferenced; otherwise the Lists
    // object's own marshaller writes the nested fields.
    writer.writeObject(GetProjectFilteredBoardIssueIdsCommunityQuery.Board.$responseFields[1], board.lists != null ? board.lists.marshaller() : null);
  }
}
