package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each assignee node through its own marshaller; every item must be a
 * GetBoardListIssuesQuery.Node2, or the cast throws ClassCastException.
 */
class GetBoardListIssuesQueryAssigneesNodesWriter implements ResponseWriter.ListWriter {
  GetBoardListIssuesQueryAssigneesNodesWriter(final GetBoardListIssuesQueryAssigneesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
    // Writes in list order; a null element passes the cast but throws NullPointerException at
    // marshaller(), and an empty list writes nothing.
    for (Object item : items) {
      listItemWriter.writeObject(((GetBoardListIssuesQuery.Node2) item).marshaller());
    }
  }

  final GetBoardListIssuesQueryAssigneesClosure marshaller;
}
