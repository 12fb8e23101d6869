/*
 * Adapts a Node.Mapper into an object reader for the design collection. Reading a nested object is
 * delegated to that mapper's designCollectionFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryNodeMapperClosure
    implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.DesignCollection> {
  final GetBoardListIssuesCommunityQuery.Node.Mapper mapper;

  GetBoardListIssuesCommunityQueryNodeMapperClosure(final GetBoardListIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.DesignCollection read(ResponseReader reader) {
    // The reader passed in is already scoped to the nested object, so the field mapper sees only
    // its fields.
    return mapper.designCollectionFieldMapper.map(reader);
  }
}
