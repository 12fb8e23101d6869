/*
 * Lets a ResponseReader read the nested project object by handing the reader to the Data mapper's
 * project field mapper and returning the Project it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountCommunityQuery.Project> {

  final GetProjectFilteredBoardIssueCountCommunityQuery.Data.Mapper mapper;

  GetProjectFilteredBoardIssueCountCommunityQueryDataMapperClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueCountCommunityQuery.Project read(ResponseReader reader) {
    // All parsing happens in projectFieldMapper; this method only forwards the reader.
    return mapper.projectFieldMapper.map(reader);
  }
}
