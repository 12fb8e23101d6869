/*
 * Writes a labels list into a response, emitting one object per item through that item's own
 * marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryLabelsClosure1x1 implements ResponseWriter.ListWriter {
  final GetIssueByIdQueryLabelsClosure owner;
  GetIssueByIdQueryLabelsClosure1x1(GetIssueByIdQueryLabelsClosure o) { owner = o; }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Each item must be a Node, or the cast throws ClassCastException; an empty list writes no
      // items.
      listItemWriter.writeObject(((GetIssueByIdQuery.Node) item).marshaller());
    }
  }
}
