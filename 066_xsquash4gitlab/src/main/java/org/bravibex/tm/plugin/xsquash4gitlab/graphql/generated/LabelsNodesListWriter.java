/*
 * Emits the labels nodes list by writing each element through that element's own marshaller, in
 * list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class LabelsNodesListWriter implements ResponseWriter.ListWriter {
  final GetGroupBoardScopeQueryLabelsClosure labelsMarshaller;

  LabelsNodesListWriter(final GetGroupBoardScopeQueryLabelsClosure labelsMarshaller) {
    this.labelsMarshaller = labelsMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      listItemWriter.writeObject(((GetGroupBoardScopeQuery.Node) item).marshaller());
    }
  }
}
