/*
 * Writes a Group value in three steps: the type name, the path, then the board as a nested object.
 * Each value is paired with index 0, 1 or 2 of Group.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesCommunityQuery.Group group;

  GetGroupFilteredBoardIssuesCommunityQueryGroupClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Group.$responseFields[0], group.__typename);
    writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Group.$responseFields[1], group.path);
    // A null board is written as null for the field. Otherwise the board's own marshaller writes
    // its fields.
    writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Group.$responseFields[2], group.board != null ? group.board.marshaller() : null);
  }
}
