/*
 * Adapts a Node.Mapper into an object reader for assignees. Parsing the nested assignees object is
 * delegated to that mapper's assigneesFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryNodeMapperClosure6
    implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Assignees> {
  final GetBoardListIssuesCommunityQuery.Node.Mapper mapper;

  GetBoardListIssuesCommunityQueryNodeMapperClosure6(final GetBoardListIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Assignees read(ResponseReader reader) {
    // The field mapper is read from the mapper on each call, not captured at construction.
    return mapper.assigneesFieldMapper.map(reader);
  }
}
