/*
 * Writes an Assignees value back out through an Apollo ResponseWriter: first the type name as a
 * string, then the nodes list, with each node written as a nested object by its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryAssigneesClosure implements ResponseFieldMarshaller {
  final GetIssueByIdQuery.Assignees assignees;

  GetIssueByIdQueryAssigneesClosure(final GetIssueByIdQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetIssueByIdQuery.Assignees.$responseFields[0], assignees.__typename);
    // The anonymous ListWriter walks the items in list order. Each item must be a non-null Node1,
    // because it is cast and then its marshaller() is called.
    writer.writeList(GetIssueByIdQuery.Assignees.$responseFields[1], assignees.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          listItemWriter.writeObject(((GetIssueByIdQuery.Node1) item).marshaller());
        }
      }
    });
  }
}
