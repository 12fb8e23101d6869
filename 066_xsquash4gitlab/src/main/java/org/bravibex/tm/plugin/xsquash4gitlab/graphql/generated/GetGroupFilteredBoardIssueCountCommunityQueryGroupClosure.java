/*
 * Writes one Group through a ResponseWriter in descriptor order: the __typename and path strings,
 * then the board field as a nested object. The nested object is written by the Board value's own
 * marshaller, which continues the walk down to lists, nodes and issues.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountCommunityQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Group group;

  GetGroupFilteredBoardIssueCountCommunityQueryGroupClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueCountCommunityQuery.Group.$responseFields[0], group.__typename);
    writer.writeString(GetGroupFilteredBoardIssueCountCommunityQuery.Group.$responseFields[1], group.path);
    // A null board is written as a null object, so marshaller() is only called on a present value.
    writer.writeObject(GetGroupFilteredBoardIssueCountCommunityQuery.Group.$responseFields[2], group.board != null ? group.board.marshaller() : null);
  }
}
