/*
 * Lets the response reader build the Issues object nested inside a group by passing each reader to
 * the Group mapper's issuesFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueIdsCommunityQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueIdsCommunityQuery.Issues> {
  final GetGroupIssueIdsCommunityQuery.Group.Mapper mapper;

  GetGroupIssueIdsCommunityQueryGroupMapperClosure(final GetGroupIssueIdsCommunityQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssueIdsCommunityQuery.Issues read(ResponseReader reader) {
    // Same mapper on every call; the reader is passed through unchanged.
    return mapper.issuesFieldMapper.map(reader);
  }
}
