/*
 * Reads the pageInfo object inside an Issues connection by delegating to the pageInfo field mapper
 * of the Issues.Mapper supplied at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesQuery.PageInfo> {
  GetGroupIssuesQueryIssuesMapperClosure(final GetGroupIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetGroupIssuesQuery.Issues.Mapper mapper;

  @Override
  public GetGroupIssuesQuery.PageInfo read(ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
