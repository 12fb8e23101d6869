package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each note node of a notes list by asking the node for its own marshaller.
 */
class GetProjectIssuesCommunityQueryNotesNodesWriter implements ResponseWriter.ListWriter {
  /**
   * The closure this writer was created with is kept as passed in.
   */
  final GetProjectIssuesCommunityQueryNotesClosure notesMarshaller;

  GetProjectIssuesCommunityQueryNotesNodesWriter(final GetProjectIssuesCommunityQueryNotesClosure notesMarshaller) {
    this.notesMarshaller = notesMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // Every item is cast to Node3, so the list must hold only Node3 entries or a
    // ClassCastException is thrown.
    for (Object item : items) {
      // Each note writes its own fields, in list order, one object per entry. An empty list writes
      // nothing, and a null entry throws a NullPointerException.
      listItemWriter.writeObject(((GetProjectIssuesCommunityQuery.Node3) item).marshaller());
    }
  }
}
