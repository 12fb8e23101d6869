/*
 * Writes a Notes response object back out through a ResponseWriter: its type name as a string,
 * then its nodes list. Each list element is cast to Node4 and written through that element's own
 * marshaller, so the nested fields are written by the element's code rather than by this class.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryNotesClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssuesQuery.Notes notes;

  GetProjectFilteredBoardIssuesQueryNotesClosure(final GetProjectFilteredBoardIssuesQuery.Notes notes) {
    this.notes = notes;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Notes.$responseFields[0], notes.__typename);
    // Fields are written at $responseFields indexes 0 and 1 in that order, and every item is cast
    // to Node4, so a list holding any other type fails with a ClassCastException.
    writer.writeList(GetProjectFilteredBoardIssuesQuery.Notes.$responseFields[1], notes.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
        for (final Object item : items) {
          listItemWriter.writeObject(((GetProjectFilteredBoardIssuesQuery.Node4) item).marshaller());
        }
      }
    });
  }
}
