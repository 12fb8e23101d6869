/*
 * Reads the issues object of a group by delegating to the issuesFieldMapper of the Group.Mapper
 * from the constructor. It only forwards the reader and returns the Issues produced.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Issues> {
  final GetGroupIssuesCommunityQuery.Group.Mapper mapper;

  GetGroupIssuesCommunityQueryGroupMapperClosure(final GetGroupIssuesCommunityQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Issues read(ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
