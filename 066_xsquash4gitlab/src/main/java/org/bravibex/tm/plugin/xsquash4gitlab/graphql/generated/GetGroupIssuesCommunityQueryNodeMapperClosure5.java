/*
 * Exposes the Node Mapper's labelsFieldMapper as a ResponseReader.ObjectReader. read hands its
 * reader to that field mapper and returns the resulting Labels object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryNodeMapperClosure5 implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Labels> {
  final GetGroupIssuesCommunityQuery.Node.Mapper mapper;

  GetGroupIssuesCommunityQueryNodeMapperClosure5(GetGroupIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Labels read(ResponseReader reader) {
    return mapper.labelsFieldMapper.map(reader);
  }
}
