package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each note of a notes list through its own marshaller. Every item must be a Node3,
 * otherwise the cast throws.
 */
class GetProjectIssuesQueryNotesNodesListWriter implements ResponseWriter.ListWriter {
  final GetProjectIssuesQueryNotesClosure notesFieldMarshaller;

  GetProjectIssuesQueryNotesNodesListWriter(GetProjectIssuesQueryNotesClosure marshaller) {
    this.notesFieldMarshaller = marshaller;
  }

  /**
   * Writes items in list order. A null items list fails in the loop, and a null element fails when
   * marshaller() is called on it.
   */
  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      listItemWriter.writeObject(((GetProjectIssuesQuery.Node3) item).marshaller());
    }
  }
}
