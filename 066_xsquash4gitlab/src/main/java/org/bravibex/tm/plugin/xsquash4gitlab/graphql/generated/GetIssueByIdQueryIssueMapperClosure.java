/*
 * Parses the milestone object of an issue. The reader goes to the Issue mapper's
 * milestoneFieldMapper, and the Milestone it builds is returned unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryIssueMapperClosure implements ResponseReader.ObjectReader<GetIssueByIdQuery.Milestone> {
  final GetIssueByIdQuery.Issue.Mapper mapper;

  GetIssueByIdQueryIssueMapperClosure(final GetIssueByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Milestone read(ResponseReader reader) {
      return mapper.milestoneFieldMapper.map(reader);
    }
}
