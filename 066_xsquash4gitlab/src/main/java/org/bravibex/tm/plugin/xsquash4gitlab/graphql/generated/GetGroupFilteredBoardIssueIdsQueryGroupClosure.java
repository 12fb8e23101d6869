/*
 * Serializes a Group to a ResponseWriter in response-field order: type name, path, then its board
 * as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueIdsQuery.Group group;
  
  GetGroupFilteredBoardIssueIdsQueryGroupClosure(final GetGroupFilteredBoardIssueIdsQuery.Group group) {
    this.group = group;
  }
  
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueIdsQuery.Group.$responseFields[0], group.__typename);
    writer.writeString(GetGroupFilteredBoardIssueIdsQuery.Group.$responseFields[1], group.path);
    // Index 2 holds the board; a null board is written as a null object, otherwise the board's own
    // marshaller writes its contents.
    writer.writeObject(GetGroupFilteredBoardIssueIdsQuery.Group.$responseFields[2], group.board != null ? group.board.marshaller() : null);
  }
}
