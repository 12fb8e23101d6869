/*
 * Writes a labels nodes list into a response writer, element by element and in list order, by
 * giving the item writer each element's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node2;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class LabelsListWriter implements ResponseWriter.ListWriter {

  final GetProjectFilteredBoardIssuesCommunityQueryLabelsClosure fieldMarshaller;

  LabelsListWriter(final GetProjectFilteredBoardIssuesCommunityQueryLabelsClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Each element must be a Node2: any other type throws ClassCastException, and a null element
      // throws NullPointerException. An empty list writes no items.
      listItemWriter.writeObject(((Node2) item).marshaller());
    }
  }
}
