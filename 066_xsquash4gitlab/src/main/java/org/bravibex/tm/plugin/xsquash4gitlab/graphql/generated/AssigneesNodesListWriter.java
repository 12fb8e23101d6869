/*
 * Writes the assignee nodes list for a ResponseWriter. Each element is cast to
 * GetGroupIssuesCommunityQuery.Node2 and written as an object through that node's own marshaller,
 * in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class AssigneesNodesListWriter implements ResponseWriter.ListWriter {
  final GetGroupIssuesCommunityQueryAssigneesClosure assigneesMarshaller;

  AssigneesNodesListWriter(final GetGroupIssuesCommunityQueryAssigneesClosure assigneesMarshaller) {
    this.assigneesMarshaller = assigneesMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // An empty list writes no items. Each element must be a non-null Node2, or the cast or the
    // marshaller() call throws.
    for (Object item : items) {
      listItemWriter.writeObject(((GetGroupIssuesCommunityQuery.Node2) item).marshaller());
    }
  }
}
