package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads a single issue node object from a list item.
 */
class GetGroupIssuesCommunityQueryNodeReader implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Node> {
  final GetGroupIssuesCommunityQueryIssuesMapperClosure2 listReader;

  GetGroupIssuesCommunityQueryNodeReader(final GetGroupIssuesCommunityQueryIssuesMapperClosure2 listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Node read(ResponseReader reader) {
    // Delegates to the node field mapper of the Issues mapper.
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
