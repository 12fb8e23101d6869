/*
 * Writes the nodes of a lists field into a response writer, in list order, by giving the item
 * writer each element's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryListsClosure1x1 implements ResponseWriter.ListWriter {

  final GetProjectFilteredBoardIssuesCommunityQueryListsClosure fieldMarshaller;

  GetProjectFilteredBoardIssuesCommunityQueryListsClosure1x1(final GetProjectFilteredBoardIssuesCommunityQueryListsClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Each element must be a Node: any other type throws ClassCastException, and a null element
      // throws NullPointerException on marshaller(). An empty list writes nothing.
      listItemWriter.writeObject(((Node) item).marshaller());
    }
  }
}
