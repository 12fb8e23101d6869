/*
 * Reads the page info object of an issues connection. It hands the reader to the
 * pageInfoFieldMapper of the Issues mapper given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.PageInfo> {
  GetBoardListIssuesQueryIssuesMapperClosure(final GetBoardListIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.PageInfo read(final ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }

  final GetBoardListIssuesQuery.Issues.Mapper mapper;
}
