/*
 * Adapts the Board mapper's milestone field mapper to the ObjectReader callback that a
 * ResponseReader invokes for the nested milestone object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardScopeQueryBoardMapperClosure implements ResponseReader.ObjectReader<GetGroupBoardScopeQuery.Milestone> {
  final GetGroupBoardScopeQuery.Board.Mapper mapper;

  GetGroupBoardScopeQueryBoardMapperClosure(final GetGroupBoardScopeQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardScopeQuery.Milestone read(ResponseReader reader) {
    // The reader passed in is the one for the nested milestone, and the mapper instance is shared
    // across every read.
    return mapper.milestoneFieldMapper.map(reader);
  }
}
