/*
 * List reader for a board's lists. Each element is read as an object through a fresh
 * ListsNodeReader, which reaches back through this closure to Lists.Mapper's nodeFieldMapper to
 * build the Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Lists;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueNotesQueryListsMapperClosure implements ResponseReader.ListReader<Node> {

  /**
   * Left package-visible so that ListsNodeReader can read it through this closure.
   */
  final Lists.Mapper mapper;

  GetGroupFilteredBoardIssueNotesQueryListsMapperClosure(final Lists.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Node read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ListsNodeReader(this));
  }
}
