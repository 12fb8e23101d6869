/*
 * Reads the group object under Data by delegating to the group field mapper on the Data.Mapper
 * passed in at construction. It returns whatever that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Group> {
  GetGroupIssuesQueryDataMapperClosure(final GetGroupIssuesQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetGroupIssuesQuery.Data.Mapper mapper;

  @Override
  public GetGroupIssuesQuery.Group read(ResponseReader reader) {
    return mapper.groupFieldMapper.map(reader);
  }
}
