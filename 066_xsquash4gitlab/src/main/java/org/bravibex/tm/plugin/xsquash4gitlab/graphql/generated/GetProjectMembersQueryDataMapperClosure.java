/*
 * Adapts the Data mapper's project field mapper to the ObjectReader callback, so a nested project
 * object is parsed by that mapper once the reader is positioned on it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectMembersQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectMembersQuery.Project> {
  final GetProjectMembersQuery.Data.Mapper mapper;

  GetProjectMembersQueryDataMapperClosure(GetProjectMembersQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectMembersQuery.Project read(ResponseReader reader) {
    return this.mapper.projectFieldMapper.map(reader);
  }
}
