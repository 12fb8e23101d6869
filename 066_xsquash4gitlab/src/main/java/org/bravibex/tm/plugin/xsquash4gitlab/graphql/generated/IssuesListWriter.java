/*
 * Writes an issues nodes list into a response writer, element by element and in list order, by
 * giving the item writer each element's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node1;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class IssuesListWriter implements ResponseWriter.ListWriter {

  final GetProjectFilteredBoardIssuesCommunityQueryIssuesClosure fieldMarshaller;

  IssuesListWriter(final GetProjectFilteredBoardIssuesCommunityQueryIssuesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Each element must be a Node1: any other type throws ClassCastException, and a null element
      // throws NullPointerException. An empty list writes no items.
      listItemWriter.writeObject(((Node1) item).marshaller());
    }
  }
}
