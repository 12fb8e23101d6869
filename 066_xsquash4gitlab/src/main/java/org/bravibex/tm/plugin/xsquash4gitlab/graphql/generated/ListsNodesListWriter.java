/*
 * Writes the items of a Lists nodes list one by one through a ListItemWriter. Each item is written
 * as an object by the marshaller of that Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class ListsNodesListWriter implements ResponseWriter.ListWriter {
  final GetGroupFilteredBoardIssueCountCommunityQueryListsClosure marshaller;

  ListsNodesListWriter(final GetGroupFilteredBoardIssueCountCommunityQueryListsClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Each element must be a non-null Node, because the cast and the marshaller() call are
      // unchecked.
      listItemWriter.writeObject(((GetGroupFilteredBoardIssueCountCommunityQuery.Node) item).marshaller());
    }
  }
}
