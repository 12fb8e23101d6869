/*
 * Reads the nested project object of the query Data by handing the ResponseReader to the Data
 * mapper's projectFieldMapper, which builds the Project; this reader holds no other state.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Project> {
  final GetProjectIssuesQuery.Data.Mapper mapper;

  GetProjectIssuesQueryDataMapperClosure(final GetProjectIssuesQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesQuery.Project read(ResponseReader reader) {
    return mapper.projectFieldMapper.map(reader);
  }
}
