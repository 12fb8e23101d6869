/*
 * Reads the milestone object of an issue. It hands the nested reader to the milestone field mapper
 * of the captured Issue mapper and returns what that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryIssueMapperClosure2 implements ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.Milestone> {
  GetIssueCommunityByIdQueryIssueMapperClosure2(GetIssueCommunityByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.Issue.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.Milestone read(ResponseReader reader) {
    return this.mapper.milestoneFieldMapper.map(reader);
  }
}
