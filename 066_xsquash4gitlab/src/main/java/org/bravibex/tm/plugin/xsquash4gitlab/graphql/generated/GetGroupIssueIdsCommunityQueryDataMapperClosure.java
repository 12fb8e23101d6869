/*
 * Wraps the Data mapper so the response reader can parse the nested group object by calling the
 * mapper's groupFieldMapper; it holds no state beyond that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueIdsCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueIdsCommunityQuery.Group> {
  final GetGroupIssueIdsCommunityQuery.Data.Mapper mapper;

  GetGroupIssueIdsCommunityQueryDataMapperClosure(final GetGroupIssueIdsCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssueIdsCommunityQuery.Group read(ResponseReader reader) {
    return mapper.groupFieldMapper.map(reader);
  }
}
