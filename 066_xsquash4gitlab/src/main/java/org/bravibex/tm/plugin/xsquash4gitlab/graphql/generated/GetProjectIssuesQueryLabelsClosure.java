/*
 * Writes a Labels connection to a ResponseWriter: the type name string, then the nodes list. Each
 * list element is cast to Node1 and written as a nested object through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryLabelsClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Labels labels;

  GetProjectIssuesQueryLabelsClosure(final GetProjectIssuesQuery.Labels labels) {
    this.labels = labels;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Labels.$responseFields[0], labels.__typename);
    // The list writer receives the raw items, so an element of another type fails the Node1 cast.
    writer.writeList(GetProjectIssuesQuery.Labels.$responseFields[1], labels.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          listItemWriter.writeObject(((GetProjectIssuesQuery.Node1) item).marshaller());
        }
      }
    });
  }
}
