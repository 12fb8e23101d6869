/*
 * Adapts the Group mapper's board field mapper to the ObjectReader callback that a ResponseReader
 * invokes for the nested board object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardScopeQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupBoardScopeQuery.Board> {
  final GetGroupBoardScopeQuery.Group.Mapper mapper;

  GetGroupBoardScopeQueryGroupMapperClosure(final GetGroupBoardScopeQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardScopeQuery.Board read(ResponseReader reader) {
    // Delegates to the shared boardFieldMapper on the enclosing Group mapper.
    return mapper.boardFieldMapper.map(reader);
  }
}
