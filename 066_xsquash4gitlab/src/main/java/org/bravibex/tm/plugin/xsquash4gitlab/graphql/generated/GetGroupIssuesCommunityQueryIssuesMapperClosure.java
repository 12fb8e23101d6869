/*
 * Reads the pageInfo object of an issues connection. It passes the ResponseReader to the
 * pageInfoFieldMapper of the Issues.Mapper given at construction and returns the resulting
 * PageInfo.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.PageInfo> {
  final GetGroupIssuesCommunityQuery.Issues.Mapper mapper;

  GetGroupIssuesCommunityQueryIssuesMapperClosure(final GetGroupIssuesCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.PageInfo read(ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
