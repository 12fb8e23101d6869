/*
 * Lets a nested labels object be read as an ObjectReader callback by passing the given reader
 * straight on to Node.Mapper's labelsFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryNodeMapperClosure5 implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Labels> {
  final GetProjectIssuesCommunityQuery.Node.Mapper mapper;

  GetProjectIssuesCommunityQueryNodeMapperClosure5(final GetProjectIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Labels read(ResponseReader reader) {
    // The mapper's field is looked up on each call, not when the closure is built.
    return mapper.labelsFieldMapper.map(reader);
  }
}
