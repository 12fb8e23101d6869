/*
 * Reads the board object nested in a group during parsing. It passes the scoped reader to the
 * Group mapper's boardFieldMapper and returns the Board it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryGroupMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Board> {
  final GetGroupFilteredBoardIssuesCommunityQuery.Group.Mapper mapper;

  GetGroupFilteredBoardIssuesCommunityQueryGroupMapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesCommunityQuery.Board read(final ResponseReader responseReader) {
    return mapper.boardFieldMapper.map(responseReader);
  }
}
