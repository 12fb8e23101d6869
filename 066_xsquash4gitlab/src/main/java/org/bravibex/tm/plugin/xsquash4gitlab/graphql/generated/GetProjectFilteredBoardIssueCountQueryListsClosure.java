/*
 * Writes a Lists response object: first its type name, then its nodes list. The list elements are
 * written one at a time by a ListsNodesWriter, which calls each node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountQueryListsClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssueCountQueryListsClosure(final GetProjectFilteredBoardIssueCountQuery.Lists lists) {
    this.lists = lists;
  }

  final GetProjectFilteredBoardIssueCountQuery.Lists lists;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountQuery.Lists.$responseFields[0], lists.__typename);
    // The list writer receives this closure as its owner, and the nodes value goes to writeList
    // unchanged.
    writer.writeList(GetProjectFilteredBoardIssueCountQuery.Lists.$responseFields[1], lists.nodes, new ListsNodesWriter(this));
  }
}
