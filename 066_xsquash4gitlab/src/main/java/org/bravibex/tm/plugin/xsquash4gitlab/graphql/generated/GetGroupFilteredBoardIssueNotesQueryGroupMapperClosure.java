/*
 * Object reader for a group's board field. read delegates to Group.Mapper's boardFieldMapper, so
 * board parsing stays in the mapper, and this class only holds the reference needed to reach it
 * from the reader callback.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Board;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Group;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueNotesQueryGroupMapperClosure implements ResponseReader.ObjectReader<Board> {
  final Group.Mapper mapper;

  GetGroupFilteredBoardIssueNotesQueryGroupMapperClosure(final Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Board read(final ResponseReader reader) {
    return mapper.boardFieldMapper.map(reader);
  }
}
