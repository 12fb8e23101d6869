/*
 * Gives the response reader an ObjectReader for the page info object inside Issues, forwarding the
 * reader to the Issues mapper's pageInfoFieldMapper and returning the PageInfo it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueIdsCommunityQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueIdsCommunityQuery.PageInfo> {
  final GetGroupIssueIdsCommunityQuery.Issues.Mapper mapper;

  GetGroupIssueIdsCommunityQueryIssuesMapperClosure(final GetGroupIssueIdsCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssueIdsCommunityQuery.PageInfo read(ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
