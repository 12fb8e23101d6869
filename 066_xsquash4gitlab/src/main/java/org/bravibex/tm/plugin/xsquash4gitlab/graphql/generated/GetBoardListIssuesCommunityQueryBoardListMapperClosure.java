/*
 * Reads the nested issues object of a BoardList by delegating to the issuesFieldMapper of the
 * BoardList mapper it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryBoardListMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Issues> {
  final GetBoardListIssuesCommunityQuery.BoardList.Mapper mapper;

  GetBoardListIssuesCommunityQueryBoardListMapperClosure(final GetBoardListIssuesCommunityQuery.BoardList.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Issues read(ResponseReader reader) {
    // The result is whatever the field mapper returns; this class adds no checks of its own.
    GetBoardListIssuesCommunityQuery.Issues issues = mapper.issuesFieldMapper.map(reader);
    return issues;
  }
}
