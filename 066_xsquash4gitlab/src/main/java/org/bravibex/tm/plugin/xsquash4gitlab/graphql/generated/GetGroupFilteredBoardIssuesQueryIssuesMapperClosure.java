/*
 * Reads the page info object of an issues connection by handing the object reader to the pageInfo
 * field mapper kept in the captured Issues mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryIssuesMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.PageInfo> {
  final GetGroupFilteredBoardIssuesQuery.Issues.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryIssuesMapperClosure(final GetGroupFilteredBoardIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.PageInfo read(ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
