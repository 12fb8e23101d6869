/*
 * Serializes a Notes object into response form. marshal writes the __typename and then the nodes
 * list, delegating each element to its own Node3 marshaller, so each note becomes a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryNotesClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Notes notes;

  GetGroupIssuesCommunityQueryNotesClosure(GetGroupIssuesCommunityQuery.Notes notes) {
    this.notes = notes;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.Notes.$responseFields[0], notes.__typename);
    writer.writeList(GetGroupIssuesCommunityQuery.Notes.$responseFields[1], notes.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        // The raw List is cast to Node3 elements; each element must be non-null, since
        // marshaller() is called on it directly, and an empty list writes no items.
        for (GetGroupIssuesCommunityQuery.Node3 $item : (List<GetGroupIssuesCommunityQuery.Node3>) items) {
          listItemWriter.writeObject($item.marshaller());
        }
      }
    });
  }
}
