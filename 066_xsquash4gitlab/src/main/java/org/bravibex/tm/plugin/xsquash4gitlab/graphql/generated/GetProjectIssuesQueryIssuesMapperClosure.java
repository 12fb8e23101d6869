/*
 * Reads the pageInfo object of an Issues connection by passing the ResponseReader to the Issues
 * mapper's pageInfoFieldMapper; the nodes list is read by
 * GetProjectIssuesQueryIssuesMapperClosure2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetProjectIssuesQuery.PageInfo> {
  final GetProjectIssuesQuery.Issues.Mapper mapper;

  GetProjectIssuesQueryIssuesMapperClosure(final GetProjectIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesQuery.PageInfo read(ResponseReader reader) {
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
