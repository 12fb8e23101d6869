/*
 * Writes the elements of an Issues nodes list, treating every item as a Node1 and writing the
 * object its marshaller produces.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryIssuesClosure1x1 implements ResponseWriter.ListWriter {
  final GetGroupFilteredBoardIssueIdsQueryIssuesClosure issuesMarshaller;
  
  GetGroupFilteredBoardIssueIdsQueryIssuesClosure1x1(final GetGroupFilteredBoardIssueIdsQueryIssuesClosure issuesMarshaller) {
    this.issuesMarshaller = issuesMarshaller;
  }
  
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Items are written in list order; an element that is not a Node1 makes the cast throw
      // ClassCastException.
      listItemWriter.writeObject(((GetGroupFilteredBoardIssueIdsQuery.Node1) item).marshaller());
    }
  }
}
