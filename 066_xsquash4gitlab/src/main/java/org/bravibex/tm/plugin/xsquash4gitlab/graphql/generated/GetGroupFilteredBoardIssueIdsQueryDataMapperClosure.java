/*
 * Bridges the reading of Data's nested group object to the Data mapper: read passes the
 * ResponseReader straight to groupFieldMapper and returns the Group it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsQuery.Group> {
  final GetGroupFilteredBoardIssueIdsQuery.Data.Mapper mapper;
  
  GetGroupFilteredBoardIssueIdsQueryDataMapperClosure(final GetGroupFilteredBoardIssueIdsQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }
  
  public GetGroupFilteredBoardIssueIdsQuery.Group read(ResponseReader reader) {
    return mapper.groupFieldMapper.map(reader);
  }
}
