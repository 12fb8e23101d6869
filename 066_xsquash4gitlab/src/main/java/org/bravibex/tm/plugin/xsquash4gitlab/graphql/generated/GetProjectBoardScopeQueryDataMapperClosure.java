/*
 * Reads the root project object by delegating to projectFieldMapper on the enclosing Data.Mapper.
 * The ResponseReader invokes this reader for the project field of the query data.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardScopeQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectBoardScopeQuery.Project> {
  final GetProjectBoardScopeQuery.Data.Mapper mapper;

  GetProjectBoardScopeQueryDataMapperClosure(final GetProjectBoardScopeQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public GetProjectBoardScopeQuery.Project read(final ResponseReader reader) {
    return mapper.projectFieldMapper.map(reader);
  }
}
