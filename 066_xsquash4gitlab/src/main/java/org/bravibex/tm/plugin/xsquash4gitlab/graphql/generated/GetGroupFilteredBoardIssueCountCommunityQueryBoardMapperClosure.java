/*
 * Adapts the Board mapper to the ObjectReader callback, so that reading a Board's nested lists
 * object through a ResponseReader yields a Lists value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountCommunityQueryBoardMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountCommunityQuery.Lists> {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Board.Mapper mapper;

  GetGroupFilteredBoardIssueCountCommunityQueryBoardMapperClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssueCountCommunityQuery.Lists read(ResponseReader reader) {
    // Delegates entirely to the mapper's listsFieldMapper, so the parsing of Lists is defined by
    // that field mapper and not here.
    return mapper.listsFieldMapper.map(reader);
  }
}
