package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each element of a lists nodes array through that node's own marshaller.
 */
class GetProjectFilteredBoardIssueCountCommunityQueryListsNodeListWriter implements ResponseWriter.ListWriter {
  final GetProjectFilteredBoardIssueCountCommunityQueryListsClosure listsMarshaller;

  GetProjectFilteredBoardIssueCountCommunityQueryListsNodeListWriter(final GetProjectFilteredBoardIssueCountCommunityQueryListsClosure listsMarshaller) {
    this.listsMarshaller = listsMarshaller;
  }

  /**
   * Items are written in list order, so the output array keeps the nodes in the sequence they had
   * in the source list.
   */
  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // A null list fails on iteration here, so null must be handled before this writer is reached.
    // An empty list writes no items.
    for (Object item : items) {
      // Every item is cast to Node; any other element type throws ClassCastException.
      listItemWriter.writeObject(((GetProjectFilteredBoardIssueCountCommunityQuery.Node) item).marshaller());
    }
  }
}
