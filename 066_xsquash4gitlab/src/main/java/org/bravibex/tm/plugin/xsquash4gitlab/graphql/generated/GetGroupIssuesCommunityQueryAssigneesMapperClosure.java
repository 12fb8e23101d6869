/*
 * Reads one element of the assignees nodes list as a Node2. The list item is read as an object by
 * a GetGroupIssuesCommunityQueryAssigneeNodeReader, which receives this closure and with it the
 * Assignees.Mapper held here.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryAssigneesMapperClosure implements ResponseReader.ListReader<GetGroupIssuesCommunityQuery.Node2> {
  final GetGroupIssuesCommunityQuery.Assignees.Mapper mapper;

  GetGroupIssuesCommunityQueryAssigneesMapperClosure(final GetGroupIssuesCommunityQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Node2 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new GetGroupIssuesCommunityQueryAssigneeNodeReader(this));
  }
}
