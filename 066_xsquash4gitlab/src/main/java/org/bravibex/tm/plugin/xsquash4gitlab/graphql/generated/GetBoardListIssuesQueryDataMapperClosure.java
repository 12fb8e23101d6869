/*
 * Reads the board list object at the top of the query data. It delegates to the
 * boardListFieldMapper of the Data mapper passed in at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryDataMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.BoardList> {
  GetBoardListIssuesQueryDataMapperClosure(final GetBoardListIssuesQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.BoardList read(final ResponseReader reader) {
    return mapper.boardListFieldMapper.map(reader);
  }

  final GetBoardListIssuesQuery.Data.Mapper mapper;
}
