/*
 * Writes a list of assignee nodes by passing each item's own marshaller to the list item writer,
 * one object per element, in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class AssigneesNodeListWriter implements ResponseWriter.ListWriter {
  AssigneesNodeListWriter(GetProjectIssuesCommunityQueryAssigneesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  final GetProjectIssuesCommunityQueryAssigneesClosure fieldMarshaller;

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // Each element is cast to Node2, so an element of another type throws ClassCastException after
    // the earlier items were already written.
    for (Object item : items) {
      listItemWriter.writeObject(((GetProjectIssuesCommunityQuery.Node2)item).marshaller());
    }
  }
}
