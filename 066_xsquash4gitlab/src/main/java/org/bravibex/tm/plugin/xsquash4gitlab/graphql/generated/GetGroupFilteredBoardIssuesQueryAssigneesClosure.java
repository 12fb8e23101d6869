/*
 * Writes an Assignees value back out through the ResponseWriter: first its type name as a string,
 * then its node list. Each node hands over its own marshaller, so nested objects are written by
 * their own code.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryAssigneesClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Assignees assignees;

  GetGroupFilteredBoardIssuesQueryAssigneesClosure(final GetGroupFilteredBoardIssuesQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Assignees.$responseFields[0], assignees.__typename);
    writer.writeList(GetGroupFilteredBoardIssuesQuery.Assignees.$responseFields[1], assignees.nodes,
        new ResponseWriter.ListWriter() {
      @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        // Items arrive as raw Objects, so each one is cast to Node3; an element of any other type
        // throws ClassCastException here.
        for (Object item : items) {
          listItemWriter.writeObject(((GetGroupFilteredBoardIssuesQuery.Node3) item).marshaller());
        }
      }
    });
  }
}
