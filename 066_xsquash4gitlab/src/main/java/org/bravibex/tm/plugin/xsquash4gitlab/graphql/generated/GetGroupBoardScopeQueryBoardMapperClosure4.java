/*
 * Adapts the Board mapper's assignee field mapper to the ObjectReader callback that a
 * ResponseReader invokes for the nested assignee object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardScopeQueryBoardMapperClosure4 implements ResponseReader.ObjectReader<GetGroupBoardScopeQuery.Assignee> {
  final GetGroupBoardScopeQuery.Board.Mapper mapper;

  GetGroupBoardScopeQueryBoardMapperClosure4(final GetGroupBoardScopeQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardScopeQuery.Assignee read(ResponseReader reader) {
    // Delegates to the shared assigneeFieldMapper on the enclosing mapper, using the reader for
    // the nested object.
    return mapper.assigneeFieldMapper.map(reader);
  }
}
