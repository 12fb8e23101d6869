/*
 * Adapts the Data mapper's group field mapper to the ObjectReader interface. Reading the nested
 * group object of a response therefore delegates to that mapper, which must be set on the mapper
 * passed in.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueCountCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueCountCommunityQuery.Group> {
  final GetGroupIssueCountCommunityQuery.Data.Mapper mapper;

  GetGroupIssueCountCommunityQueryDataMapperClosure(final GetGroupIssueCountCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssueCountCommunityQuery.Group read(ResponseReader reader) {
    return mapper.groupFieldMapper.map(reader);
  }
}
