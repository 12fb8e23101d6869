/*
 * Adapts the Data mapper's group field mapper to the ObjectReader callback used when the root
 * group object is read from a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardScopeQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupBoardScopeQuery.Group> {
  final GetGroupBoardScopeQuery.Data.Mapper mapper;

  GetGroupBoardScopeQueryDataMapperClosure(final GetGroupBoardScopeQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardScopeQuery.Group read(ResponseReader reader) {
    // Delegates to the shared groupFieldMapper on the enclosing Data mapper.
    return mapper.groupFieldMapper.map(reader);
  }
}
