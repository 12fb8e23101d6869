/*
 * Writes the nodes of a board Lists object as list items, casting each raw element to Node and
 * calling its marshaller, which also writes the node's nested issues.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class ListNodeListWriter implements ResponseWriter.ListWriter {
  final GetProjectFilteredBoardIssueIdsQueryListsClosure listsMarshaller;

  ListNodeListWriter(final GetProjectFilteredBoardIssueIdsQueryListsClosure listsMarshaller) {
    this.listsMarshaller = listsMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      listItemWriter.writeObject(((GetProjectFilteredBoardIssueIdsQuery.Node) item).marshaller());
    }
  }
}
