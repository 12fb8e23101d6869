/*
 * Adapts the Group mapper to the ObjectReader callback, so that reading a group's nested board
 * object through a ResponseReader yields a Board value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountCommunityQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountCommunityQuery.Board> {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Group.Mapper mapper;

  GetGroupFilteredBoardIssueCountCommunityQueryGroupMapperClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssueCountCommunityQuery.Board read(ResponseReader reader) {
    // Delegates entirely to the mapper's boardFieldMapper, so this class holds no parsing rules of
    // its own.
    return mapper.boardFieldMapper.map(reader);
  }
}
