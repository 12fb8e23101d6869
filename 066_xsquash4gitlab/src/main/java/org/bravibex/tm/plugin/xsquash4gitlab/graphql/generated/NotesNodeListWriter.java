/*
 * Writes the elements of a notes nodes list. Each item is cast to Node2 and written as an object
 * through that note's own marshaller, in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node2;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class NotesNodeListWriter implements ResponseWriter.ListWriter {

  final GetGroupFilteredBoardIssueNotesQueryNotesClosure fieldMarshaller;

  NotesNodeListWriter(GetGroupFilteredBoardIssueNotesQueryNotesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
    for (final Object item : items) {
      // An item that is not a Node2 throws ClassCastException, and a null item throws
      // NullPointerException.
      listItemWriter.writeObject(((Node2) item).marshaller());
    }
  }
}
