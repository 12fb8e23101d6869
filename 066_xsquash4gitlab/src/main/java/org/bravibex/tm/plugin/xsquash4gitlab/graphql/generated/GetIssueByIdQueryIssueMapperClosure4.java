/*
 * Parses the updatedBy object of an issue. It passes the reader to the Issue mapper's
 * updatedByFieldMapper and returns the UpdatedBy that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryIssueMapperClosure4 implements ResponseReader.ObjectReader<GetIssueByIdQuery.UpdatedBy> {
  final GetIssueByIdQuery.Issue.Mapper mapper;

  GetIssueByIdQueryIssueMapperClosure4(final GetIssueByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.UpdatedBy read(ResponseReader reader) {
      return mapper.updatedByFieldMapper.map(reader);
    }
}
