/*
 * Parses the assignees object of an issue. It passes the reader to the Issue mapper's
 * assigneesFieldMapper and returns the Assignees that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryIssueMapperClosure6 implements ResponseReader.ObjectReader<GetIssueByIdQuery.Assignees> {
  final GetIssueByIdQuery.Issue.Mapper mapper;

  GetIssueByIdQueryIssueMapperClosure6(final GetIssueByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Assignees read(ResponseReader reader) {
      return mapper.assigneesFieldMapper.map(reader);
    }
}
