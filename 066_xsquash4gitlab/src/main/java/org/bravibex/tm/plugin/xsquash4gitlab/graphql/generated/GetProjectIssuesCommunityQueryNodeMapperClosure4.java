/*
 * Lets a nested updatedBy object be read as an ObjectReader callback by passing the given reader
 * straight on to Node.Mapper's updatedByFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryNodeMapperClosure4 implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.UpdatedBy> {
  final GetProjectIssuesCommunityQuery.Node.Mapper mapper;

  GetProjectIssuesCommunityQueryNodeMapperClosure4(final GetProjectIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.UpdatedBy read(ResponseReader reader) {
    // The mapper's field is looked up on each call, not when the closure is built.
    return mapper.updatedByFieldMapper.map(reader);
  }
}
