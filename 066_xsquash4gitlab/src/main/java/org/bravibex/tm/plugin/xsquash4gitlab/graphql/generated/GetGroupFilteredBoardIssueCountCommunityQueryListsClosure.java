/*
 * Writes one Lists value through a ResponseWriter: its __typename string, then its nodes field as
 * a list. Each list element is written by ListsNodesListWriter, which calls the marshaller of each
 * Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountCommunityQueryListsClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Lists lists;

  GetGroupFilteredBoardIssueCountCommunityQueryListsClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Lists lists) {
    this.lists = lists;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueCountCommunityQuery.Lists.$responseFields[0], lists.__typename);
    // The list writer is built with this closure as its owner; the nodes value itself goes to
    // writeList, which passes it back to the writer as its items.
    writer.writeList(GetGroupFilteredBoardIssueCountCommunityQuery.Lists.$responseFields[1], lists.nodes, new ListsNodesListWriter(this));
  }
}
