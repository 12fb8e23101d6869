/*
 * Writes each element of a Lists nodes list in list order, casting it to Node and writing the
 * object its marshaller produces.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryListsClosure1x1 implements ResponseWriter.ListWriter {
  final GetGroupFilteredBoardIssueIdsQueryListsClosure listsMarshaller;
  
  GetGroupFilteredBoardIssueIdsQueryListsClosure1x1(final GetGroupFilteredBoardIssueIdsQueryListsClosure listsMarshaller) {
    this.listsMarshaller = listsMarshaller;
  }
  
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // An element of any other type makes the cast throw ClassCastException.
      listItemWriter.writeObject(((GetGroupFilteredBoardIssueIdsQuery.Node) item).marshaller());
    }
  }
}
