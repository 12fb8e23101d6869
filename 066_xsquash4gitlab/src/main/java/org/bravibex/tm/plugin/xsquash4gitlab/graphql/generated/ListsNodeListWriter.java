/*
 * Writes the elements of a lists nodes list. Each item is cast to Node and written as an object
 * using that node's own marshaller, in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class ListsNodeListWriter implements ResponseWriter.ListWriter {

  final GetGroupFilteredBoardIssueNotesQueryListsClosure fieldMarshaller;

  ListsNodeListWriter(GetGroupFilteredBoardIssueNotesQueryListsClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
    for (final Object item : items) {
      // An item that is not a Node throws ClassCastException, and a null item throws
      // NullPointerException.
      listItemWriter.writeObject(((Node) item).marshaller());
    }
  }
}
