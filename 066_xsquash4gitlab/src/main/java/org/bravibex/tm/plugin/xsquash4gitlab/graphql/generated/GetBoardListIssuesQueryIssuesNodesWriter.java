package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each issue node through its marshaller; every item must be a
 * GetBoardListIssuesQuery.Node, or the cast fails.
 */
class GetBoardListIssuesQueryIssuesNodesWriter implements ResponseWriter.ListWriter {
  GetBoardListIssuesQueryIssuesNodesWriter(final GetBoardListIssuesQueryIssuesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
    // A null items list throws NullPointerException here; otherwise each element's own
    // marshaller() is written, one writeObject call per element, in list order.
    for (Object item : items) {
      listItemWriter.writeObject(((GetBoardListIssuesQuery.Node) item).marshaller());
    }
  }

  final GetBoardListIssuesQueryIssuesClosure marshaller;
}
