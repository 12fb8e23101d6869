/*
 * Reads the designCollection object of an issue Node by forwarding the reader to
 * designCollectionFieldMapper on the Node mapper. The DesignCollection's own project is read by a
 * separate closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.DesignCollection> {
  final GetProjectIssuesCommunityQuery.Node.Mapper mapper;

  GetProjectIssuesCommunityQueryNodeMapperClosure(final GetProjectIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.DesignCollection read(final ResponseReader reader) {
    return mapper.designCollectionFieldMapper.map(reader);
  }
}
