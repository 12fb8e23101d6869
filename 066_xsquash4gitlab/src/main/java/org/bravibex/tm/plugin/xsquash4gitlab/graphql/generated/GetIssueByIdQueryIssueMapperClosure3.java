/*
 * Parses the author object of an issue. It hands the reader to the Issue mapper's
 * authorFieldMapper and returns the resulting Author unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryIssueMapperClosure3 implements ResponseReader.ObjectReader<GetIssueByIdQuery.Author> {
  final GetIssueByIdQuery.Issue.Mapper mapper;

  GetIssueByIdQueryIssueMapperClosure3(final GetIssueByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Author read(ResponseReader reader) {
      return mapper.authorFieldMapper.map(reader);
    }
}
