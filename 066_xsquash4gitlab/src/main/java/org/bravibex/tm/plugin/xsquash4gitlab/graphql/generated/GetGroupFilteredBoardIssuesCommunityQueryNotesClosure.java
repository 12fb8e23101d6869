/*
 * Serializes a Notes object as its typename followed by the nodes list. The list writer hands each
 * element to that element's own Node4 marshaller, so each note's fields are written by the Node4
 * closure rather than here.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryNotesClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Notes notes;

    GetGroupFilteredBoardIssuesCommunityQueryNotesClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Notes notes) {
      this.notes = notes;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Notes.$responseFields[0], notes.__typename);
      // The anonymous ListWriter is a callback: writeList invokes it with notes.nodes and a
      // ListItemWriter, so items are written only when the writer chooses to run it.
      writer.writeList(GetGroupFilteredBoardIssuesCommunityQuery.Notes.$responseFields[1], notes.nodes, new ResponseWriter.ListWriter() {
        @Override
        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
          for (Object item : items) {
            // Each item is cast to Node4, so a list holding any other type fails with
            // ClassCastException; an empty list produces no writeObject calls.
            listItemWriter.writeObject(((GetGroupFilteredBoardIssuesCommunityQuery.Node4) item).marshaller());
          }
        }
      });
    }
  }
