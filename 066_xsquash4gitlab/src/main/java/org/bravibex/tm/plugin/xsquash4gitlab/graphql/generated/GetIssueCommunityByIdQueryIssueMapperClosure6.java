/*
 * Reads the assignees object of an issue. It hands the nested reader to the assignees field mapper
 * of the captured Issue mapper and returns what that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryIssueMapperClosure6 implements ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.Assignees> {
  GetIssueCommunityByIdQueryIssueMapperClosure6(GetIssueCommunityByIdQuery.Issue.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.Issue.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.Assignees read(ResponseReader reader) {
    return this.mapper.assigneesFieldMapper.map(reader);
  }
}
