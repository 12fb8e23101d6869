/*
 * Adapts the Project mapper into an ObjectReader for the nested board object; read forwards the
 * reader to the mapper's board field mapper and returns the Board it maps.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsQueryProjectMapperClosure
    implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsQuery.Board> {
  final GetProjectFilteredBoardIssueIdsQuery.Project.Mapper mapper;

  GetProjectFilteredBoardIssueIdsQueryProjectMapperClosure(final GetProjectFilteredBoardIssueIdsQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsQuery.Board read(ResponseReader reader) {
    return mapper.boardFieldMapper.map(reader);
  }
}
