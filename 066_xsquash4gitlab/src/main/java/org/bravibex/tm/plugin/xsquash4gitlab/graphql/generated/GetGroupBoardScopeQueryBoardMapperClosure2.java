/*
 * Adapts the Board mapper's iteration field mapper to the ObjectReader callback that a
 * ResponseReader invokes for the nested iteration object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardScopeQueryBoardMapperClosure2 implements ResponseReader.ObjectReader<GetGroupBoardScopeQuery.Iteration> {
  final GetGroupBoardScopeQuery.Board.Mapper mapper;

  GetGroupBoardScopeQueryBoardMapperClosure2(final GetGroupBoardScopeQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardScopeQuery.Iteration read(ResponseReader reader) {
    // Delegates to the shared iterationFieldMapper on the enclosing mapper, using the reader for
    // the nested object.
    return mapper.iterationFieldMapper.map(reader);
  }
}
