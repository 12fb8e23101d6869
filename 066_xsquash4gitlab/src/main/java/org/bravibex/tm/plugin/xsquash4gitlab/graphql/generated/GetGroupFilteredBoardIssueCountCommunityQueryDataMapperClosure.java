/*
 * Adapts the Data mapper to the ObjectReader callback, so that reading the root group object
 * through a ResponseReader yields a Group value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountCommunityQuery.Group> {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Data.Mapper mapper;

  GetGroupFilteredBoardIssueCountCommunityQueryDataMapperClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssueCountCommunityQuery.Group read(ResponseReader reader) {
    // Delegates entirely to the mapper's groupFieldMapper, so this class holds no parsing rules of
    // its own.
    return mapper.groupFieldMapper.map(reader);
  }
}
