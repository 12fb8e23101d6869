/*
 * Adapts a Node.Mapper into an object reader for the milestone. Reading the nested milestone
 * object is delegated to that mapper's milestoneFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryNodeMapperClosure2
    implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Milestone> {
  final GetBoardListIssuesCommunityQuery.Node.Mapper mapper;

  GetBoardListIssuesCommunityQueryNodeMapperClosure2(final GetBoardListIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Milestone read(ResponseReader reader) {
    // Whatever the field mapper returns, including null, is passed straight back to the caller.
    return mapper.milestoneFieldMapper.map(reader);
  }
}
