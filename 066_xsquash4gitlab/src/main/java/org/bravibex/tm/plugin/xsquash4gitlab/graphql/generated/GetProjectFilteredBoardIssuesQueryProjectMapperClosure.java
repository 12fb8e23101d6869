/*
 * Reads the board object nested in a Project response by delegating to the boardFieldMapper of the
 * Project Mapper supplied at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Board> {
  final GetProjectFilteredBoardIssuesQuery.Project.Mapper mapper;

  GetProjectFilteredBoardIssuesQueryProjectMapperClosure(final GetProjectFilteredBoardIssuesQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssuesQuery.Board read(ResponseReader reader) {
    // The Board returned is whatever boardFieldMapper builds, and this reader adds no checks of
    // its own.
    return mapper.boardFieldMapper.map(reader);
  }
}
