/*
 * Serializes the nodes list of an Issues value. GetBoardListIssuesCommunityQueryIssuesClosure
 * creates it, and it writes each Node's own marshaller in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class IssuesNodesWriter implements ResponseWriter.ListWriter {
  final GetBoardListIssuesCommunityQueryIssuesClosure marshaller;

  IssuesNodesWriter(final GetBoardListIssuesCommunityQueryIssuesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(List items,
      ResponseWriter.ListItemWriter listItemWriter) {
    // items is iterated directly, so it must be non-null; an empty list writes nothing.
    for (Object item : items) {
      // Each element must be a Node: any other type throws ClassCastException, and a null element
      // throws NullPointerException.
      listItemWriter.writeObject(((GetBoardListIssuesCommunityQuery.Node)(item)).marshaller() ); 
    }
  }
}
