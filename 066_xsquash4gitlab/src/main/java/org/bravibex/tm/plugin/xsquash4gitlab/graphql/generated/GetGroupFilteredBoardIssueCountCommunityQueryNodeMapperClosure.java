/*
 * Adapts the Node mapper to the ObjectReader callback, so that reading a node's nested issues
 * object through a ResponseReader yields an Issues value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountCommunityQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountCommunityQuery.Issues> {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Node.Mapper mapper;

  GetGroupFilteredBoardIssueCountCommunityQueryNodeMapperClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssueCountCommunityQuery.Issues read(ResponseReader reader) {
    // Delegates entirely to the mapper's issuesFieldMapper, so this class holds no parsing rules
    // of its own.
    return mapper.issuesFieldMapper.map(reader);
  }
}
