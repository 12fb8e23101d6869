/*
 * Lets the Issues mapper read the nested pageInfo object by forwarding the ObjectReader callback
 * to its pageInfo field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueIdsCommunityQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueIdsCommunityQuery.PageInfo> {
  final GetProjectIssueIdsCommunityQuery.Issues.Mapper mapper;

  GetProjectIssueIdsCommunityQueryIssuesMapperClosure(final GetProjectIssueIdsCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssueIdsCommunityQuery.PageInfo read(ResponseReader reader) {
    // Each call maps a PageInfo from the reader it receives.
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
