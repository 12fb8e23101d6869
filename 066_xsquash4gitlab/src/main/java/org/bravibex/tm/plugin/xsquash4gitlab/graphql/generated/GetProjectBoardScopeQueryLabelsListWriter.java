/*
 * Writes a labels list into a response: each item is cast to a project board scope Node and
 * written as an object through that node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardScopeQueryLabelsListWriter implements ResponseWriter.ListWriter {
  final GetProjectBoardScopeQueryLabelsClosure labelsMarshaller;

  GetProjectBoardScopeQueryLabelsListWriter(
      GetProjectBoardScopeQueryLabelsClosure labelsMarshaller) {
    this.labelsMarshaller = labelsMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Any item that is not a Node throws ClassCastException.
      listItemWriter.writeObject(((GetProjectBoardScopeQuery.Node) item).marshaller());
    }
  }
}
