/*
 * Object reader for one element of a board's lists. read reaches Lists.Mapper through the list
 * reader it holds and returns the Node built by its nodeFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class ListsNodeReader implements ResponseReader.ObjectReader<Node> {
  final GetGroupFilteredBoardIssueNotesQueryListsMapperClosure listReader;

  ListsNodeReader(final GetGroupFilteredBoardIssueNotesQueryListsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public Node read(final ResponseReader reader) {
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
