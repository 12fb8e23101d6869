/*
 * Reads the nested group object of the query data by handing the response reader to the group
 * field mapper held by the enclosing data mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueCountQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueCountQuery.Group> {

  final GetGroupIssueCountQuery.Data.Mapper mapper;

  GetGroupIssueCountQueryDataMapperClosure(final GetGroupIssueCountQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssueCountQuery.Group read(ResponseReader reader) {
    return mapper.groupFieldMapper.map(reader);
  }
}
