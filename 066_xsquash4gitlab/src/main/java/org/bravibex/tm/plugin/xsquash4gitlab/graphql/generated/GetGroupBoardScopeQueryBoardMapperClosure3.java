/*
 * Adapts the Board mapper's labels field mapper to the ObjectReader callback that a ResponseReader
 * invokes for the nested labels object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardScopeQueryBoardMapperClosure3 implements ResponseReader.ObjectReader<GetGroupBoardScopeQuery.Labels> {
  final GetGroupBoardScopeQuery.Board.Mapper mapper;

  GetGroupBoardScopeQueryBoardMapperClosure3(final GetGroupBoardScopeQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardScopeQuery.Labels read(ResponseReader reader) {
    // Delegates to the shared labelsFieldMapper, which builds the Labels value from the nested
    // reader.
    return mapper.labelsFieldMapper.map(reader);
  }
}
