/*
 * Object reader that Board.Mapper uses for the nested lists field. read forwards the response
 * reader to the mapper's listsFieldMapper, so the Lists result depends entirely on that field
 * mapper, and this class only carries the mapper reference.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Board;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Lists;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueNotesQueryBoardMapperClosure implements ResponseReader.ObjectReader<Lists> {
  final Board.Mapper mapper;

  GetGroupFilteredBoardIssueNotesQueryBoardMapperClosure(final Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Lists read(final ResponseReader reader) {
    return mapper.listsFieldMapper.map(reader);
  }
}
