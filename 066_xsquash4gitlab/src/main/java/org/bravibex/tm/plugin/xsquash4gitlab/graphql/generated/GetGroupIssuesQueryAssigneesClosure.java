/*
 * Writes an Assignees object out through an Apollo ResponseWriter. It writes the type name first,
 * then the nodes list, and each list element is written by that element's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryAssigneesClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryAssigneesClosure(final GetGroupIssuesQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  final GetGroupIssuesQuery.Assignees assignees;

  @Override
  public void marshal(ResponseWriter writer) {
    // Index 0 of $responseFields holds the type-name field and index 1 the nodes list, so the
    // writes follow that index order.
    writer.writeString(GetGroupIssuesQuery.Assignees.$responseFields[0], assignees.__typename);
    writer.writeList(GetGroupIssuesQuery.Assignees.$responseFields[1], assignees.nodes,
        new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The items arrive untyped and each one is cast to Node2, so a list holding any other
            // type raises ClassCastException here.
            for (Object item : items) {
              listItemWriter.writeObject(((GetGroupIssuesQuery.Node2) item).marshaller());
            }
          }
        });
  }
}
