/*
 * Writes a Labels connection: its type name as a string, then its node list, with each node
 * supplying its own marshaller to the list item writer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryLabelsClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Labels labels;

  GetGroupFilteredBoardIssuesQueryLabelsClosure(final GetGroupFilteredBoardIssuesQuery.Labels labels) {
    this.labels = labels;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Labels.$responseFields[0], labels.__typename);
    writer.writeList(GetGroupFilteredBoardIssuesQuery.Labels.$responseFields[1], labels.nodes,
        new ResponseWriter.ListWriter() {
      @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          // Items come in as raw Objects, so each one is cast to Node2; a list holding any other
          // type fails with ClassCastException at this cast.
          listItemWriter.writeObject(((GetGroupFilteredBoardIssuesQuery.Node2) item).marshaller());
        }
      }
    });
  }
}
