/*
 * Turns the Board mapper's lists field mapper into an ObjectReader, so a ResponseReader on the
 * nested lists object yields a Lists value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountCommunityQueryBoardMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountCommunityQuery.Lists> {

  final GetProjectFilteredBoardIssueCountCommunityQuery.Board.Mapper mapper;

  GetProjectFilteredBoardIssueCountCommunityQueryBoardMapperClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueCountCommunityQuery.Lists read(ResponseReader reader) {
    // Reads through the mapper captured at construction; this object adds no parsing of its own.
    return mapper.listsFieldMapper.map(reader);
  }
}
