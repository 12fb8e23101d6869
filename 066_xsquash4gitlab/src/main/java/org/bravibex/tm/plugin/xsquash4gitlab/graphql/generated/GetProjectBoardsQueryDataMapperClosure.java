/*
 * Reads the nested project object of a query response by forwarding the reader to the project
 * field mapper held by the enclosing data mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectBoardsQuery.Project> {
  final GetProjectBoardsQuery.Data.Mapper mapper;

  GetProjectBoardsQueryDataMapperClosure(final GetProjectBoardsQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectBoardsQuery.Project read(ResponseReader reader) {
    return mapper.projectFieldMapper.map(reader);
  }
}
