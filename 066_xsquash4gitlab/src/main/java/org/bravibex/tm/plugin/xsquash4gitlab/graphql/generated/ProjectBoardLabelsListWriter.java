/*
 * Writes the labels nodes list. It walks the items in order and hands each one to the list item
 * writer through that Node's own marshaller().
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class ProjectBoardLabelsListWriter implements ResponseWriter.ListWriter {
  final GetProjectBoardScopeQueryLabelsClosure marshaller;

  ProjectBoardLabelsListWriter(final GetProjectBoardScopeQueryLabelsClosure marshaller) {
    this.marshaller = marshaller;
  }

  /**
   * Every element is cast to GetProjectBoardScopeQuery.Node, so an element of any other type
   * throws ClassCastException.
   */
  public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      listItemWriter.writeObject(((GetProjectBoardScopeQuery.Node) item).marshaller());
    }
  }
}
