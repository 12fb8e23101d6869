/*
 * Writes the elements of a Lists nodes list. write casts the raw list to Node elements and writes
 * each one as an object through the item writer, using that node's own marshaller. The owning
 * Lists closure is kept in a field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class ListsNodesWriter implements ResponseWriter.ListWriter {
  ListsNodesWriter(final GetProjectFilteredBoardIssueCountQueryListsClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  final GetProjectFilteredBoardIssueCountQueryListsClosure fieldMarshaller;

  @Override
  @SuppressWarnings("unchecked")
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // The unchecked cast assumes the list holds only Node items; any other element type fails with
    // a ClassCastException inside the loop.
    for (GetProjectFilteredBoardIssueCountQuery.Node element0 : ((List<GetProjectFilteredBoardIssueCountQuery.Node>) items)) {
      listItemWriter.writeObject(element0.marshaller());
    }
  }
}
