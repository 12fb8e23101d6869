/*
 * Reads the pageInfo object of Issues by delegating to pageInfoFieldMapper on the Issues mapper
 * passed in at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.PageInfo> {
  final GetBoardListIssuesCommunityQuery.Issues.Mapper mapper;

  GetBoardListIssuesCommunityQueryIssuesMapperClosure(final GetBoardListIssuesCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.PageInfo read(ResponseReader reader) {
    // There is no extra logic; the result is exactly what the field mapper returns.
    GetBoardListIssuesCommunityQuery.PageInfo pageInfo = mapper.pageInfoFieldMapper.map(reader);
    return pageInfo;
  }
}
