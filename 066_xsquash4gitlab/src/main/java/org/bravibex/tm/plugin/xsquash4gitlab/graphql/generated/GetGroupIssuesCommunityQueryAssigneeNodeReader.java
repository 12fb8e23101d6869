package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one assignee node object from the response.
 */
class GetGroupIssuesCommunityQueryAssigneeNodeReader implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Node2> {
  final GetGroupIssuesCommunityQueryAssigneesMapperClosure listReader;

  GetGroupIssuesCommunityQueryAssigneeNodeReader(final GetGroupIssuesCommunityQueryAssigneesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Node2 read(ResponseReader reader) {
    // Delegates to the Node2 field mapper held by the enclosing Assignees mapper, so parsing stays
    // in one place.
    return listReader.mapper.node2FieldMapper.map(reader);
  }
}
