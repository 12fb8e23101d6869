/*
 * Writes the notes nodes list into a response, one object item per element in list order, each
 * written through its own Node4 marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class NotesNodesListWriter implements ResponseWriter.ListWriter {
  final GetProjectFilteredBoardIssuesQueryNotesClosure marshaller;

  NotesNodesListWriter(final GetProjectFilteredBoardIssuesQueryNotesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // The cast expects only Node4 values in the list; any other element type raises
      // ClassCastException.
      listItemWriter.writeObject(((GetProjectFilteredBoardIssuesQuery.Node4) item).marshaller());
    }
  }
}
