/*
 * Reads the lists object nested in a board during parsing. It hands the scoped reader to the Board
 * mapper's listsFieldMapper and returns the Lists value it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryBoardMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Lists> {
  final GetGroupFilteredBoardIssuesCommunityQuery.Board.Mapper mapper;

  GetGroupFilteredBoardIssuesCommunityQueryBoardMapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesCommunityQuery.Lists read(final ResponseReader responseReader) {
    return mapper.listsFieldMapper.map(responseReader);
  }
}
