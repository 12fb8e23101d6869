/*
 * Parses the labels object of an issue. It hands the reader to the Issue mapper's
 * labelsFieldMapper and returns the resulting Labels unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryIssueMapperClosure5 implements ResponseReader.ObjectReader<GetIssueByIdQuery.Labels> {
  final GetIssueByIdQuery.Issue.Mapper mapper;

  GetIssueByIdQueryIssueMapperClosure5(final GetIssueByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Labels read(ResponseReader reader) {
      return mapper.labelsFieldMapper.map(reader);
    }
}
