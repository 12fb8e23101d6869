/*
 * Writes a Labels connection: its type name at index 0, then its nodes list at index 1, with each
 * element written as a nested object through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryLabelsClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryLabelsClosure(final GetGroupIssuesQuery.Labels labels) {
    this.labels = labels;
  }

  final GetGroupIssuesQuery.Labels labels;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesQuery.Labels.$responseFields[0], labels.__typename);
    writer.writeList(GetGroupIssuesQuery.Labels.$responseFields[1], labels.nodes,
        new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Label elements are of type Node1, which is separate from Node for issues and Node2
            // for assignees. The cast must match, or ClassCastException is raised.
            for (Object item : items) {
              listItemWriter.writeObject(((GetGroupIssuesQuery.Node1) item).marshaller());
            }
          }
        });
  }
}
