/*
 * Writes a Labels value: its type name, then its nodes as a list. Each element of the list is cast
 * to Node2 and written as an object through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryLabelsClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesCommunityQuery.Labels labels;

  GetGroupFilteredBoardIssuesCommunityQueryLabelsClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Labels labels) {
    this.labels = labels;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Labels.$responseFields[0], labels.__typename);
    // writeList hands the items of labels.nodes to the anonymous ListWriter, whose loop writes
    // them in list order.
    writer.writeList(GetGroupFilteredBoardIssuesCommunityQuery.Labels.$responseFields[1], labels.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(final List items, ResponseWriter.ListItemWriter writer) {
        for (Object item : items) {
          // An element that is not a Node2 fails the cast with ClassCastException and stops the
          // write partway through the list.
          writer.writeObject(((GetGroupFilteredBoardIssuesCommunityQuery.Node2) item).marshaller());
        }
      }
    });
  }
}
