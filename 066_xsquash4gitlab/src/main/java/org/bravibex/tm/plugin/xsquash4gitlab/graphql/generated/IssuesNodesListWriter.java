/*
 * Writes the issues nodes list. Each element is cast to GetGroupIssuesCommunityQuery.Node and
 * written as an object through that node's marshaller, keeping list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class IssuesNodesListWriter implements ResponseWriter.ListWriter {
  final GetGroupIssuesCommunityQueryIssuesClosure issuesMarshaller;

  IssuesNodesListWriter(final GetGroupIssuesCommunityQueryIssuesClosure issuesMarshaller) {
    this.issuesMarshaller = issuesMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // An empty list writes nothing. A null element or one that is not a Node makes the cast or the
    // call throw.
    for (Object item : items) {
      listItemWriter.writeObject(((GetGroupIssuesCommunityQuery.Node) item).marshaller());
    }
  }
}
