/*
 * Writes a list of note nodes into a GraphQL response by passing each item's own marshaller to the
 * list item writer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryNotesListWriter implements ResponseWriter.ListWriter {
  final GetGroupFilteredBoardIssuesCommunityQueryNotesClosure fieldMarshaller;

  GetGroupFilteredBoardIssuesCommunityQueryNotesListWriter(GetGroupFilteredBoardIssuesCommunityQueryNotesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Each item must be a Node4, or the cast throws ClassCastException; an empty list writes
      // nothing.
      listItemWriter.writeObject(((GetGroupFilteredBoardIssuesCommunityQuery.Node4) item).marshaller());
    }
  }
}
