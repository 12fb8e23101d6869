/*
 * Reads the nested issues object of a Node by handing the ResponseReader to issuesFieldMapper of
 * the Node mapper and returning the Issues it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsQuery.Issues> {
  final GetGroupFilteredBoardIssueIdsQuery.Node.Mapper mapper;
  
  GetGroupFilteredBoardIssueIdsQueryNodeMapperClosure(final GetGroupFilteredBoardIssueIdsQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }
  
  public GetGroupFilteredBoardIssueIdsQuery.Issues read(ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
