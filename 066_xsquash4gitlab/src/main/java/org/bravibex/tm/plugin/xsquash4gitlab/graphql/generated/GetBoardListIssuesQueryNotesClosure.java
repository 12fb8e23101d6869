/*
 * Writes a Notes object as its type name followed by its nodes list, and each list entry is
 * written through the marshaller of the Node3 it holds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryNotesClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesQuery.Notes notes;

  GetBoardListIssuesQueryNotesClosure(final GetBoardListIssuesQuery.Notes notes) {
    this.notes = notes;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.Notes.$responseFields[0], notes.__typename);
    writer.writeList(GetBoardListIssuesQuery.Notes.$responseFields[1], notes.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        // Items arrive as raw Objects and are cast to Node3, so an element of any other type
        // throws ClassCastException; an empty list writes no items.
        for (Object item : items) {
          listItemWriter.writeObject(((GetBoardListIssuesQuery.Node3) item).marshaller());
        }
      }
    });
  }
}
