/*
 * Writes an assignees list into a response writer, element by element and in list order, by giving
 * the item writer each element's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node3;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class AssigneesListWriter implements ResponseWriter.ListWriter {

  final GetProjectFilteredBoardIssuesCommunityQueryAssigneesClosure fieldMarshaller;

  AssigneesListWriter(final GetProjectFilteredBoardIssuesCommunityQueryAssigneesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Each element must be a Node3: any other type throws ClassCastException, and a null element
      // throws NullPointerException on marshaller(). An empty list writes no items.
      listItemWriter.writeObject(((Node3) item).marshaller());
    }
  }
}
