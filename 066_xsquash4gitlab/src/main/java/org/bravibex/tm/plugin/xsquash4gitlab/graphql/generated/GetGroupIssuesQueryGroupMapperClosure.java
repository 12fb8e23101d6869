/*
 * Reads the nested issues object of a Group by passing the scoped reader to the issues field
 * mapper held on Group.Mapper. It does no parsing of its own.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Issues> {
  GetGroupIssuesQueryGroupMapperClosure(final GetGroupIssuesQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetGroupIssuesQuery.Group.Mapper mapper;

  @Override
  public GetGroupIssuesQuery.Issues read(ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
