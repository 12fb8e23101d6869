/*
 * Reads the group object under the query's Data during parsing. It delegates to the Data mapper's
 * groupFieldMapper and returns the Group that mapper builds from the scoped reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryDataMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Group> {
  final GetGroupFilteredBoardIssuesCommunityQuery.Data.Mapper mapper;

  GetGroupFilteredBoardIssuesCommunityQueryDataMapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesCommunityQuery.Group read(final ResponseReader responseReader) {
    return mapper.groupFieldMapper.map(responseReader);
  }
}
