/*
 * Reads the assignee object of a board by passing the reader to assigneeFieldMapper on the
 * enclosing Board.Mapper. The ResponseReader calls it for the nested assignee field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardScopeQueryBoardMapperClosure4 implements ResponseReader.ObjectReader<GetProjectBoardScopeQuery.Assignee> {
  final GetProjectBoardScopeQuery.Board.Mapper mapper;

  GetProjectBoardScopeQueryBoardMapperClosure4(final GetProjectBoardScopeQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  public GetProjectBoardScopeQuery.Assignee read(final ResponseReader reader) {
    return mapper.assigneeFieldMapper.map(reader);
  }
}
