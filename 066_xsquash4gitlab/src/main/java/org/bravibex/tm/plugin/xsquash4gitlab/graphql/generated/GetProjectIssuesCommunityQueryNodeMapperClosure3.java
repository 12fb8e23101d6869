/*
 * Lets a nested author object be read as an ObjectReader callback by passing the given reader
 * straight on to Node.Mapper's authorFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryNodeMapperClosure3 implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Author> {
  final GetProjectIssuesCommunityQuery.Node.Mapper mapper;

  GetProjectIssuesCommunityQueryNodeMapperClosure3(final GetProjectIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Author read(ResponseReader reader) {
    // The mapper's field is looked up on each call, not when the closure is built.
    return mapper.authorFieldMapper.map(reader);
  }
}
