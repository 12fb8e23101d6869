/*
 * Reads the nested lists object of a board by delegating the object reader to the listsFieldMapper
 * of the given Board mapper. It returns whatever Lists value that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryBoardMapperClosure
    implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Lists> {
  GetProjectFilteredBoardIssuesQueryBoardMapperClosure(final GetProjectFilteredBoardIssuesQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssuesQuery.Board.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssuesQuery.Lists read(final ResponseReader reader) {
    return mapper.listsFieldMapper.map(reader);
  }
}
