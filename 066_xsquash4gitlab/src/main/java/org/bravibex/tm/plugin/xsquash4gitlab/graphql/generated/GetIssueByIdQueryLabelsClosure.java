/*
 * Writes a Labels value: first the type name as a string, then the nodes list, with each label
 * node written as a nested object through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryLabelsClosure implements ResponseFieldMarshaller {
  final GetIssueByIdQuery.Labels labels;

  GetIssueByIdQueryLabelsClosure(final GetIssueByIdQuery.Labels labels) {
    this.labels = labels;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetIssueByIdQuery.Labels.$responseFields[0], labels.__typename);
    // Items are written in list order. Each must be a non-null Node, because it is cast and then
    // its marshaller() is called.
    writer.writeList(GetIssueByIdQuery.Labels.$responseFields[1], labels.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          listItemWriter.writeObject(((GetIssueByIdQuery.Node) item).marshaller());
        }
      }
    });
  }
}
