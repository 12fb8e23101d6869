/*
 * Writes an Issues page in response form. Its type name goes first, then its pageInfo as a nested
 * object, then its nodes as a list of Node1 items that each marshal themselves.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryIssuesClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssuesQueryIssuesClosure(final GetProjectFilteredBoardIssuesQuery.Issues issues) {
    this.issues = issues;
  }

  final GetProjectFilteredBoardIssuesQuery.Issues issues;

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Issues.$responseFields[0], issues.__typename);
    // pageInfo is dereferenced directly to get its marshaller, so marshal requires it to be
    // non-null.
    writer.writeObject(GetProjectFilteredBoardIssuesQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetProjectFilteredBoardIssuesQuery.Issues.$responseFields[2], issues.nodes,
        new ResponseWriter.ListWriter() {
          @Override
          public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
            for (Object _item : items) {
              // Each item must be a Node1. It is cast and written through its own marshaller, in
              // list order.
              listItemWriter.writeObject(((GetProjectFilteredBoardIssuesQuery.Node1) _item).marshaller());
            }
          }
        });
  }
}
