/*
 * Writes an Issues connection in three steps: its type name, then the pageInfo object, then the
 * list of issue nodes, each marshalled through its own Node marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryIssuesClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryIssuesClosure(final GetGroupIssuesQuery.Issues issues) {
    this.issues = issues;
  }

  final GetGroupIssuesQuery.Issues issues;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesQuery.Issues.$responseFields[0], issues.__typename);
    // pageInfo is dereferenced without a null check, so an Issues value must carry a pageInfo when
    // it is marshalled or this line throws NullPointerException.
    writer.writeObject(GetGroupIssuesQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetGroupIssuesQuery.Issues.$responseFields[2], issues.nodes,
        new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Each item is cast to Node, the issue element type; any other entry in the list
            // raises ClassCastException.
            for (Object item : items) {
              listItemWriter.writeObject(((GetGroupIssuesQuery.Node) item).marshaller());
            }
          }
        });
  }
}
