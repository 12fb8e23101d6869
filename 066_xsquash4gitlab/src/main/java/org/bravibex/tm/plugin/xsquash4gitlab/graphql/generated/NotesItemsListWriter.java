/*
 * Serializes a list of note nodes into a response, handing each element's own marshaller to the
 * list item writer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class NotesItemsListWriter implements ResponseWriter.ListWriter {
  final GetGroupIssuesCommunityQueryNotesClosure marshaller;

  NotesItemsListWriter(GetGroupIssuesCommunityQueryNotesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(List __list, ResponseWriter.ListItemWriter __listItemWriter) {
    for (Object __item : __list) {
      // Every element is cast to Node3, so an element of any other type throws ClassCastException.
      __listItemWriter.writeObject(((GetGroupIssuesCommunityQuery.Node3) __item).marshaller());
    }
  }
}
