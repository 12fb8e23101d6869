/*
 * Turns one note object in the response into a Node2 by following two references at read time:
 * first the held list reader, then that reader's mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node2;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Object reader for one note node, reaching node2FieldMapper through the GetGroupFilteredBoardIssueNotesQueryNotesMapperClosure that owns
 * the mapper.
 */
class GetGroupFilteredBoardIssueNotesQueryNotesMapperClosure1x1 implements ResponseReader.ObjectReader<Node2> {
  /**
   * Because the list reader is held instead of the mapper, its mapper field is looked up again on
   * every read.
   */
  final GetGroupFilteredBoardIssueNotesQueryNotesMapperClosure listReader;

  GetGroupFilteredBoardIssueNotesQueryNotesMapperClosure1x1(final GetGroupFilteredBoardIssueNotesQueryNotesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public Node2 read(final ResponseReader reader) {
    return listReader.mapper.node2FieldMapper.map(reader);
  }
}
