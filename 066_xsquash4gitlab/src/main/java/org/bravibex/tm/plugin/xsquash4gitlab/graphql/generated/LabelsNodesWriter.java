/*
 * Serializes the nodes list of a Labels value. GetBoardListIssuesCommunityQueryLabelsClosure
 * creates it, and it writes each Node1's own marshaller in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class LabelsNodesWriter implements ResponseWriter.ListWriter {
  final GetBoardListIssuesCommunityQueryLabelsClosure marshaller;

  LabelsNodesWriter(final GetBoardListIssuesCommunityQueryLabelsClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(List items,
      ResponseWriter.ListItemWriter listItemWriter) {
    // items is iterated directly, so it must be non-null; an empty list writes nothing.
    for (Object item : items) {
      // Each element must be a Node1: any other type throws ClassCastException, and a null element
      // throws NullPointerException at marshaller().
      listItemWriter.writeObject(((GetBoardListIssuesCommunityQuery.Node1)(item)).marshaller() ); 
    }
  }
}
