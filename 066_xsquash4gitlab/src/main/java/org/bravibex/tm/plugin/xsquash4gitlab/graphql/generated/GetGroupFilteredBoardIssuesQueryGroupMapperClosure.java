/*
 * Reads the board object nested in a group by passing the object reader to the board field mapper
 * of the captured Group mapper. This keeps all board parsing in that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryGroupMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Board> {
  final GetGroupFilteredBoardIssuesQuery.Group.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryGroupMapperClosure(final GetGroupFilteredBoardIssuesQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Board read(ResponseReader reader) {
    return mapper.boardFieldMapper.map(reader);
  }
}
