/*
 * Reads the pageInfo object of Issues by forwarding the reader to pageInfoFieldMapper on the
 * Issues mapper. The issue nodes list is read by a separate ListReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.PageInfo> {
  final GetProjectIssuesCommunityQuery.Issues.Mapper mapper;

  GetProjectIssuesCommunityQueryIssuesMapperClosure(
      final GetProjectIssuesCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.PageInfo read(final ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
