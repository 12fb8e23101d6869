/*
 * Reads the board object of a project by delegating to boardFieldMapper on the enclosing
 * Project.Mapper. The ResponseReader calls it when it reaches the nested board field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardScopeQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectBoardScopeQuery.Board> {
  final GetProjectBoardScopeQuery.Project.Mapper mapper;

  GetProjectBoardScopeQueryProjectMapperClosure(final GetProjectBoardScopeQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  public GetProjectBoardScopeQuery.Board read(final ResponseReader reader) {
    return mapper.boardFieldMapper.map(reader);
  }
}
