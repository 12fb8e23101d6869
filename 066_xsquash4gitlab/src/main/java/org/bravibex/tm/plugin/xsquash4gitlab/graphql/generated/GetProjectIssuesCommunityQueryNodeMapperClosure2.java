/*
 * Lets a nested milestone object be read as an ObjectReader callback by passing the given reader
 * straight on to Node.Mapper's milestoneFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryNodeMapperClosure2 implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Milestone> {
  final GetProjectIssuesCommunityQuery.Node.Mapper mapper;

  GetProjectIssuesCommunityQueryNodeMapperClosure2(final GetProjectIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Milestone read(ResponseReader reader) {
    // The mapper's field is looked up on each call, not when the closure is built.
    return mapper.milestoneFieldMapper.map(reader);
  }
}
