/*
 * Holds one Notes and writes it to a response writer: first its type name, then its nodes as a
 * list. The list writer hands each element to the item writer as a nested object serialized by
 * that Node3's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryNotesClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Notes notes;

  GetBoardListIssuesCommunityQueryNotesClosure(final GetBoardListIssuesCommunityQuery.Notes notes) {
    this.notes = notes;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.Notes.$responseFields[0], notes.__typename);
    // The anonymous ListWriter is given the nodes list; the raw List type is why each item needs a
    // cast.
    writer.writeList(GetBoardListIssuesCommunityQuery.Notes.$responseFields[1], notes.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          // Each item must be a Node3; any other type throws ClassCastException, and a null item
          // throws NullPointerException on marshaller().
          listItemWriter.writeObject(((GetBoardListIssuesCommunityQuery.Node3) item).marshaller());
        }
      }
    });
  }
}
