/*
 * Lets Project.Mapper act as an Apollo ObjectReader for the nested issues object, with read
 * delegating to the mapper's issuesFieldMapper to build an Issues value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesQuery.Issues> {
  final GetProjectIssuesQuery.Project.Mapper mapper;

  GetProjectIssuesQueryProjectMapperClosure(final GetProjectIssuesQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public GetProjectIssuesQuery.Issues read(ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
