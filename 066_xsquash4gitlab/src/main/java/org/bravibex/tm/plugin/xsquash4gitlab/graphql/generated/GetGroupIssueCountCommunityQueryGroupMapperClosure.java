/*
 * Adapts the Group mapper's issues field mapper to the ObjectReader interface. Reading the nested
 * issues object of a group therefore delegates to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueCountCommunityQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueCountCommunityQuery.Issues> {
  final GetGroupIssueCountCommunityQuery.Group.Mapper mapper;

  GetGroupIssueCountCommunityQueryGroupMapperClosure(final GetGroupIssueCountCommunityQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssueCountCommunityQuery.Issues read(ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
