/*
 * Reads the nested boards object of a project response by forwarding the reader to the boards
 * field mapper owned by the enclosing project mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardsQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectBoardsQuery.Boards> {
  final GetProjectBoardsQuery.Project.Mapper mapper;

  GetProjectBoardsQueryProjectMapperClosure(final GetProjectBoardsQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectBoardsQuery.Boards read(ResponseReader reader) {
    return mapper.boardsFieldMapper.map(reader);
  }
}
