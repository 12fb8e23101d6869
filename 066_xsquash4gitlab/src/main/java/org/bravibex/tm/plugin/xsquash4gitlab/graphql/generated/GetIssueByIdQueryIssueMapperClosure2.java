/*
 * Parses the iteration object of an issue. It passes the reader to the Issue mapper's
 * iterationFieldMapper and returns the Iteration that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryIssueMapperClosure2 implements ResponseReader.ObjectReader<GetIssueByIdQuery.Iteration> {
  final GetIssueByIdQuery.Issue.Mapper mapper;

  GetIssueByIdQueryIssueMapperClosure2(final GetIssueByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Iteration read(ResponseReader reader) {
      return mapper.iterationFieldMapper.map(reader);
    }
}
