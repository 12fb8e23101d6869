/*
 * Parses the issue object in the query's data. It passes the reader to the Data mapper's
 * issueFieldMapper and returns the Issue that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryDataMapperClosure implements ResponseReader.ObjectReader<GetIssueByIdQuery.Issue> {
  final GetIssueByIdQuery.Data.Mapper mapper;

  GetIssueByIdQueryDataMapperClosure(final GetIssueByIdQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Issue read(ResponseReader reader) {
      return mapper.issueFieldMapper.map(reader);
    }
}
