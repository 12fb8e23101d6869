/*
 * Bridges the Node Mapper's designCollectionFieldMapper into a ResponseReader.ObjectReader. The
 * reader passed to read is forwarded unchanged, so nested designCollection parsing happens
 * entirely in that field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.DesignCollection> {
  final GetGroupIssuesCommunityQuery.Node.Mapper mapper;

  GetGroupIssuesCommunityQueryNodeMapperClosure(GetGroupIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.DesignCollection read(ResponseReader reader) {
    return mapper.designCollectionFieldMapper.map(reader);
  }
}
