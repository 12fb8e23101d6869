/*
 * Reads the pageInfo object of an Issues connection by delegating the ResponseReader to the
 * page-info field mapper inside the Issues mapper passed in, returning the PageInfo it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsCommunityQuery.PageInfo> {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Issues.Mapper mapper;

  GetProjectFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsCommunityQuery.PageInfo read(ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
