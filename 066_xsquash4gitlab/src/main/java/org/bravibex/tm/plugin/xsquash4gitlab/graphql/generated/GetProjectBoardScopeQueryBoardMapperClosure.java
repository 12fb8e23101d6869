/*
 * Reads the milestone object of a board by delegating to milestoneFieldMapper on the enclosing
 * Board.Mapper. The ResponseReader invokes this reader when it reaches that nested field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardScopeQueryBoardMapperClosure implements ResponseReader.ObjectReader<GetProjectBoardScopeQuery.Milestone> {
  final GetProjectBoardScopeQuery.Board.Mapper mapper;

  GetProjectBoardScopeQueryBoardMapperClosure(final GetProjectBoardScopeQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  public GetProjectBoardScopeQuery.Milestone read(final ResponseReader reader) {
    return mapper.milestoneFieldMapper.map(reader);
  }
}
