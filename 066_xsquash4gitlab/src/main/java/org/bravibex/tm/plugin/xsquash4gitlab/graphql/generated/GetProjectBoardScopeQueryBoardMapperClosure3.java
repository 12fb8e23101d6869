/*
 * Reads the labels object of a board by passing the reader to labelsFieldMapper on the enclosing
 * Board.Mapper. The ResponseReader calls it for the nested labels field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardScopeQueryBoardMapperClosure3 implements ResponseReader.ObjectReader<GetProjectBoardScopeQuery.Labels> {
  final GetProjectBoardScopeQuery.Board.Mapper mapper;

  GetProjectBoardScopeQueryBoardMapperClosure3(final GetProjectBoardScopeQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  public GetProjectBoardScopeQuery.Labels read(final ResponseReader reader) {
    return mapper.labelsFieldMapper.map(reader);
  }
}
