/*
 * Reads the pageInfo object of an Issues page by handing the reader to the pageInfoFieldMapper of
 * the given Issues mapper. It returns the PageInfo that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryIssuesMapperClosure
    implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.PageInfo> {
  GetProjectFilteredBoardIssuesQueryIssuesMapperClosure(final GetProjectFilteredBoardIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssuesQuery.Issues.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssuesQuery.PageInfo read(final ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
