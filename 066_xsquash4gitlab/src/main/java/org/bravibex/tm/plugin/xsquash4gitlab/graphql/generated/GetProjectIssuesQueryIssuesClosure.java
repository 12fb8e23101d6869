/*
 * Writes an Issues connection to a ResponseWriter in field order: type name, then the pageInfo
 * object through its own marshaller, then the nodes list. Each list element is cast to Node and
 * written by its marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Issues issues;

  GetProjectIssuesQueryIssuesClosure(final GetProjectIssuesQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Issues.$responseFields[0], issues.__typename);
    // pageInfo must be non-null here, since marshaller() is called on it directly.
    writer.writeObject(GetProjectIssuesQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetProjectIssuesQuery.Issues.$responseFields[2], issues.nodes, new ResponseWriter.ListWriter() {
      @Override
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (Object item : items) {
          listItemWriter.writeObject(((GetProjectIssuesQuery.Node) item).marshaller());
        }
      }
    });
  }
}
