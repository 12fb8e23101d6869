/*
 * Lets the Issues mapper act as an ObjectReader for the nested pageInfo object; read passes the
 * reader to the mapper's pageInfo field mapper and returns the PageInfo it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsQueryIssuesMapperClosure
    implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsQuery.PageInfo> {
  final GetProjectFilteredBoardIssueIdsQuery.Issues.Mapper mapper;

  GetProjectFilteredBoardIssueIdsQueryIssuesMapperClosure(final GetProjectFilteredBoardIssueIdsQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsQuery.PageInfo read(ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
