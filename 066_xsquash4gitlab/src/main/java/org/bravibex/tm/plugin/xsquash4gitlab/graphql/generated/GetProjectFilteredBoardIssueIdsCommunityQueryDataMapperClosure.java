/*
 * Object reader that turns the project part of a response into a Project by passing the
 * ResponseReader to the project field mapper of the Data mapper it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsCommunityQuery.Project> {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Data.Mapper mapper;

  GetProjectFilteredBoardIssueIdsCommunityQueryDataMapperClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsCommunityQuery.Project read(ResponseReader reader) {
    // Returns whatever that mapper builds, with no checks of its own.
    return mapper.projectFieldMapper.map(reader);
  }
}
