/*
 * Adapts a Node.Mapper into an object reader for updatedBy. Parsing the nested user object is
 * delegated to that mapper's updatedByFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryNodeMapperClosure4
    implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.UpdatedBy> {
  final GetBoardListIssuesCommunityQuery.Node.Mapper mapper;

  GetBoardListIssuesCommunityQueryNodeMapperClosure4(final GetBoardListIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.UpdatedBy read(ResponseReader reader) {
    // The result comes directly from the field mapper, with no further transformation.
    return mapper.updatedByFieldMapper.map(reader);
  }
}
