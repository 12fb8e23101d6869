/*
 * Reads the group object of the query data by delegating to the groupFieldMapper of the
 * Data.Mapper given at construction. It passes the reader through unchanged and returns the
 * mapper's result as is.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Group> {
  final GetGroupIssuesCommunityQuery.Data.Mapper mapper;

  GetGroupIssuesCommunityQueryDataMapperClosure(final GetGroupIssuesCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Group read(ResponseReader reader) {
    return mapper.groupFieldMapper.map(reader);
  }
}
