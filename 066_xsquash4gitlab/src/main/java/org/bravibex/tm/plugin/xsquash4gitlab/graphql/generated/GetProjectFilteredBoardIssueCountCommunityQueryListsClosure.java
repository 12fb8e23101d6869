/*
 * Writes a Lists value: the type name first, then its nodes as a list whose items are written by a
 * list writer built around this object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountCommunityQueryListsClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueCountCommunityQuery.Lists lists;

  GetProjectFilteredBoardIssueCountCommunityQueryListsClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Lists lists) {
    this.lists = lists;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountCommunityQuery.Lists.$responseFields[0], lists.__typename);
    // The item writer is constructed from this object alone, so it works on the same Lists
    // instance held in the lists field.
    writer.writeList(GetProjectFilteredBoardIssueCountCommunityQuery.Lists.$responseFields[1], lists.nodes, new GetProjectFilteredBoardIssueCountCommunityQueryListsNodeListWriter(this));
  }
}
