/*
 * Parses the epic object of an issue. It hands the reader to the Issue mapper's epicFieldMapper
 * and returns the resulting Epic unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryIssueMapperClosure7 implements ResponseReader.ObjectReader<GetIssueByIdQuery.Epic> {
  final GetIssueByIdQuery.Issue.Mapper mapper;

  GetIssueByIdQueryIssueMapperClosure7(final GetIssueByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Epic read(ResponseReader reader) {
      return mapper.epicFieldMapper.map(reader);
    }
}
