/*
 * Writes a Notes object: first its type name, then its nodes list. For the list, an anonymous list
 * writer walks the items and writes each one as a nested object using that node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery.Node4;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery.Notes;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryNotesClosure implements ResponseFieldMarshaller {
  final Notes notes;

  GetGroupFilteredBoardIssuesQueryNotesClosure(Notes notes) {
    this.notes = notes;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Notes.$responseFields[0], notes.__typename);
    writer.writeList(Notes.$responseFields[1], notes.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          // Each item is cast to Node4, so a list holding anything else throws a
          // ClassCastException. Calling the node's marshaller lets the per-node closure write its
          // three fields.
          listItemWriter.writeObject(((Node4) item).marshaller());
        }
      }
    });
  }
}
