/*
 * Serializes the nodes list of an Assignees value.
 * GetBoardListIssuesCommunityQueryAssigneesClosure creates it, and it hands each element's own
 * marshaller to the list item writer in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class AssigneesNodesWriter implements ResponseWriter.ListWriter {
  final GetBoardListIssuesCommunityQueryAssigneesClosure marshaller;

  AssigneesNodesWriter(final GetBoardListIssuesCommunityQueryAssigneesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(List items,
      ResponseWriter.ListItemWriter listItemWriter) {
    // items is iterated directly, so it must be non-null when this is called; an empty list writes
    // nothing.
    for (Object item : items) {
      // Each element must be a Node2: any other type fails the cast with ClassCastException, and a
      // null element throws NullPointerException at marshaller().
      listItemWriter.writeObject(((GetBoardListIssuesCommunityQuery.Node2)(item)).marshaller() ); 
    }
  }
}
