/*
 * Reads the iteration object of a board by delegating to iterationFieldMapper on the enclosing
 * Board.Mapper. The ResponseReader calls it when it reaches the nested iteration field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardScopeQueryBoardMapperClosure2 implements ResponseReader.ObjectReader<GetProjectBoardScopeQuery.Iteration> {
  final GetProjectBoardScopeQuery.Board.Mapper mapper;

  GetProjectBoardScopeQueryBoardMapperClosure2(final GetProjectBoardScopeQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  public GetProjectBoardScopeQuery.Iteration read(final ResponseReader reader) {
    return mapper.iterationFieldMapper.map(reader);
  }
}
