package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node1;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Object reader for one issue node, reaching the Issues mapper through the list reader that
 * created it.
 */
class GetGroupFilteredBoardIssueNotesQueryIssuesNodeReader implements ResponseReader.ObjectReader<Node1> {
  /**
   * Held only to reach its mapper, so this reader keeps no mapper of its own and every element of
   * one list shares the same node1FieldMapper.
   */
  final GetGroupFilteredBoardIssueNotesQueryIssuesMapperClosure listReader;

  GetGroupFilteredBoardIssueNotesQueryIssuesNodeReader(final GetGroupFilteredBoardIssueNotesQueryIssuesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public Node1 read(final ResponseReader reader) {
    // Reaches through the owning list reader so every element uses the same node1FieldMapper.
    return listReader.mapper.node1FieldMapper.map(reader);
  }
}
