/*
 * Reads the nested lists object of a Board from a ResponseReader by handing the reader to the
 * Lists field mapper held by the Board mapper given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsCommunityQueryBoardMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsCommunityQuery.Lists> {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Board.Mapper mapper;

  GetProjectFilteredBoardIssueIdsCommunityQueryBoardMapperClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsCommunityQuery.Lists read(ResponseReader reader) {
    // The field is read at call time, so whichever listsFieldMapper the Board mapper holds then is
    // the one used.
    return mapper.listsFieldMapper.map(reader);
  }
}
