/*
 * Parses the nested board object of a project. read forwards the reader to the Project mapper's
 * board field mapper and returns the Board it builds, taking the parse one level down from project
 * to board.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountQuery.Board> {
  GetProjectFilteredBoardIssueCountQueryProjectMapperClosure(final GetProjectFilteredBoardIssueCountQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssueCountQuery.Project.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssueCountQuery.Board read(ResponseReader reader) {
    return mapper.boardFieldMapper.map(reader);
  }
}
