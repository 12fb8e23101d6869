/*
 * Writes the issue nodes of an Issues page as list items, casting each raw element to Node1 and
 * writing it as an object through that node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class IssueNodeListWriter implements ResponseWriter.ListWriter {
  final GetProjectFilteredBoardIssueIdsQueryIssuesClosure issuesMarshaller;

  IssueNodeListWriter(final GetProjectFilteredBoardIssueIdsQueryIssuesClosure issuesMarshaller) {
    this.issuesMarshaller = issuesMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // An element of any other type fails the cast with a ClassCastException.
      listItemWriter.writeObject(((GetProjectFilteredBoardIssueIdsQuery.Node1) item).marshaller());
    }
  }
}
