/*
 * Reads the boardList object inside Data by delegating to the boardListFieldMapper of the Data
 * mapper held in this closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.BoardList> {
  final GetBoardListIssuesCommunityQuery.Data.Mapper mapper;

  GetBoardListIssuesCommunityQueryDataMapperClosure(final GetBoardListIssuesCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.BoardList read(ResponseReader reader) {
    // This class adds no null handling; the result is exactly what the field mapper returns.
    GetBoardListIssuesCommunityQuery.BoardList boardList = mapper.boardListFieldMapper.map(reader);
    return boardList;
  }
}
