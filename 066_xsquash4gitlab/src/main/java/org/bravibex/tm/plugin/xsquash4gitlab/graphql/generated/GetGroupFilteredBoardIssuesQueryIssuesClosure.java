/*
 * Writes an Issues connection: its type name, then its page info object, then its node list.
 * Inside the list writer, every node is written by its own Node1 marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Issues issues;

  GetGroupFilteredBoardIssuesQueryIssuesClosure(final GetGroupFilteredBoardIssuesQuery.Issues issues) {
    this.issues = issues;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Issues.$responseFields[0], issues.__typename);
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetGroupFilteredBoardIssuesQuery.Issues.$responseFields[2], issues.nodes,
        new ResponseWriter.ListWriter() {
      @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          // Each untyped item is cast to Node1 and its marshaller is handed to the list item
          // writer; an element of another type throws ClassCastException.
          listItemWriter.writeObject(((GetGroupFilteredBoardIssuesQuery.Node1) item).marshaller());
        }
      }
    });
  }
}
