/*
 * Lets a nested assignees object be read as an ObjectReader callback by passing the given reader
 * straight on to Node.Mapper's assigneesFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryNodeMapperClosure6 implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Assignees> {
  final GetProjectIssuesCommunityQuery.Node.Mapper mapper;

  GetProjectIssuesCommunityQueryNodeMapperClosure6(final GetProjectIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Assignees read(ResponseReader reader) {
    // The mapper's field is looked up on each call, not when the closure is built.
    return mapper.assigneesFieldMapper.map(reader);
  }
}
