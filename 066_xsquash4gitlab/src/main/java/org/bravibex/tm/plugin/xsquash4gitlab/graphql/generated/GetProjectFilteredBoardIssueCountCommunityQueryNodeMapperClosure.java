/*
 * Reads a node's nested issues object by passing the ResponseReader to the Node mapper's issues
 * field mapper and returning the Issues it produces.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountCommunityQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountCommunityQuery.Issues> {

  final GetProjectFilteredBoardIssueCountCommunityQuery.Node.Mapper mapper;

  GetProjectFilteredBoardIssueCountCommunityQueryNodeMapperClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueCountCommunityQuery.Issues read(ResponseReader reader) {
    // Only forwards the reader; all field parsing lives in issuesFieldMapper.
    return mapper.issuesFieldMapper.map(reader);
  }
}
