/*
 * Wraps the Node Mapper's assigneesFieldMapper as a ResponseReader.ObjectReader. Each read
 * forwards the reader to that field mapper and returns the Assignees it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryNodeMapperClosure6 implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Assignees> {
  final GetGroupIssuesCommunityQuery.Node.Mapper mapper;

  GetGroupIssuesCommunityQueryNodeMapperClosure6(GetGroupIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Assignees read(ResponseReader reader) {
    return mapper.assigneesFieldMapper.map(reader);
  }
}
