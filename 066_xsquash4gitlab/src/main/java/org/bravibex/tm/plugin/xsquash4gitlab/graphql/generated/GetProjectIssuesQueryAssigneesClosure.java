/*
 * Writes an Assignees value to an Apollo ResponseWriter: its type name first, then its nodes list.
 * Each list element is cast to Node2 and written through that node's own marshaller, so the nested
 * objects are serialized recursively.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryAssigneesClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Assignees assignees;

  GetProjectIssuesQueryAssigneesClosure(final GetProjectIssuesQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Assignees.$responseFields[0], assignees.__typename);
    // Items arrive as a raw List, so an element that is not a Node2 fails the cast.
    writer.writeList(GetProjectIssuesQuery.Assignees.$responseFields[1], assignees.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          listItemWriter.writeObject(((GetProjectIssuesQuery.Node2) item).marshaller());
        }
      }
    });
  }
}
