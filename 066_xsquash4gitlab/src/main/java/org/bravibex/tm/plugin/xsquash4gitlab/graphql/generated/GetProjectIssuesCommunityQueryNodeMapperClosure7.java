/*
 * Lets a nested notes object be read as an ObjectReader callback by passing the given reader
 * straight on to Node.Mapper's notesFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryNodeMapperClosure7 implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Notes> {
  final GetProjectIssuesCommunityQuery.Node.Mapper mapper;

  GetProjectIssuesCommunityQueryNodeMapperClosure7(final GetProjectIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Notes read(ResponseReader reader) {
    // The mapper's field is looked up on each call, not when the closure is built.
    return mapper.notesFieldMapper.map(reader);
  }
}
