/*
 * Reads the nested issues object of a board list. It passes the response reader straight to the
 * issuesFieldMapper of the BoardList mapper it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryBoardListMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.Issues> {
  GetBoardListIssuesQueryBoardListMapperClosure(final GetBoardListIssuesQuery.BoardList.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.Issues read(final ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }

  final GetBoardListIssuesQuery.BoardList.Mapper mapper;
}
