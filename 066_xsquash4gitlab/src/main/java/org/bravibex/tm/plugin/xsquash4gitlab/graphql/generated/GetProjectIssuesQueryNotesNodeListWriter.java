package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each note into the list; every item is cast to Node3, so any other element type throws
 * ClassCastException.
 */
class GetProjectIssuesQueryNotesNodeListWriter implements ResponseWriter.ListWriter {
  final GetProjectIssuesQueryNotesClosure marshaller;

  GetProjectIssuesQueryNotesNodeListWriter(final GetProjectIssuesQueryNotesClosure marshaller) {
    this.marshaller = marshaller;
  }

  /**
   * Items are written in list order. A null list, or a null element, throws NullPointerException,
   * because marshaller() is then called on null.
   */
  @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object $item : items) {
      listItemWriter.writeObject(((GetProjectIssuesQuery.Node3) $item).marshaller());
    }
  }
}
