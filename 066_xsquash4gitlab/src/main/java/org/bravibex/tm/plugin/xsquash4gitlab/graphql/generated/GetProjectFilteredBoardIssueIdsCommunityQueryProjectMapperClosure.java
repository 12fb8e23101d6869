/*
 * Reads the board nested in a Project by passing the ResponseReader to the board field mapper of
 * the Project mapper it holds, and returns the Board that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsCommunityQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsCommunityQuery.Board> {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Project.Mapper mapper;

  GetProjectFilteredBoardIssueIdsCommunityQueryProjectMapperClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsCommunityQuery.Board read(ResponseReader reader) {
    return mapper.boardFieldMapper.map(reader);
  }
}
