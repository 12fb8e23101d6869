/*
 * Reads the issues connection nested under a board list node by handing the ResponseReader to the
 * issues field mapper held by the Node mapper, and returns the Issues that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsCommunityQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsCommunityQuery.Issues> {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Node.Mapper mapper;

  GetProjectFilteredBoardIssueIdsCommunityQueryNodeMapperClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsCommunityQuery.Issues read(ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
