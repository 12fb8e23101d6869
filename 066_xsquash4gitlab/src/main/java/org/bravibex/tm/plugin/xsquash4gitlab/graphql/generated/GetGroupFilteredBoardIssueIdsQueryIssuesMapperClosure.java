/*
 * Reads the nested page info object of Issues by passing the ResponseReader to pageInfoFieldMapper
 * of the Issues mapper and returning the PageInfo it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsQuery.PageInfo> {
  final GetGroupFilteredBoardIssueIdsQuery.Issues.Mapper mapper;
  
  GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure(final GetGroupFilteredBoardIssueIdsQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }
  
  public GetGroupFilteredBoardIssueIdsQuery.PageInfo read(ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
