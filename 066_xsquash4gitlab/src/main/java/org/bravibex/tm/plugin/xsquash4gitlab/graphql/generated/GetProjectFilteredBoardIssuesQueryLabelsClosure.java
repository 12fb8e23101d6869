/*
 * Writes a Labels value in response form. Its type name goes out as a string, then its nodes go
 * out as a list of Node2 items, each written by its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryLabelsClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssuesQueryLabelsClosure(final GetProjectFilteredBoardIssuesQuery.Labels labels) {
    this.labels = labels;
  }

  final GetProjectFilteredBoardIssuesQuery.Labels labels;

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Labels.$responseFields[0], labels.__typename);
    writer.writeList(GetProjectFilteredBoardIssuesQuery.Labels.$responseFields[1], labels.nodes,
        new ResponseWriter.ListWriter() {
          @Override
          public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
            for (Object _item : items) {
              // Each element is cast to Node2, so the nodes list must hold only Node2 values; any
              // other element throws ClassCastException.
              listItemWriter.writeObject(((GetProjectFilteredBoardIssuesQuery.Node2) _item).marshaller());
            }
          }
        });
  }
}
