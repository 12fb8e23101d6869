package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each label node through its marshaller; every item must be a
 * GetBoardListIssuesQuery.Node1, or the cast fails.
 */
class GetBoardListIssuesQueryLabelsNodesWriter implements ResponseWriter.ListWriter {
  GetBoardListIssuesQueryLabelsNodesWriter(final GetBoardListIssuesQueryLabelsClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      listItemWriter.writeObject(((GetBoardListIssuesQuery.Node1) item).marshaller());
    }
  }

  final GetBoardListIssuesQueryLabelsClosure marshaller;
}
