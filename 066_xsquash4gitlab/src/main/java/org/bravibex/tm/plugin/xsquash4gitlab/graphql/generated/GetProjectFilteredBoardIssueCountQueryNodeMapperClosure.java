/*
 * Parses the nested issues object of a node. read passes the reader to the Node mapper's issues
 * field mapper and returns the Issues it builds, which holds the count data for that list.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountQuery.Issues> {
  GetProjectFilteredBoardIssueCountQueryNodeMapperClosure(final GetProjectFilteredBoardIssueCountQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssueCountQuery.Node.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssueCountQuery.Issues read(ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
