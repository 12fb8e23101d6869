/*
 * Reads one element of the issues nodes list as a Node. The list item is read as an object by a
 * GetGroupIssuesCommunityQueryNodeReader built around this closure, which carries the
 * Issues.Mapper held here.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetGroupIssuesCommunityQuery.Node> {
  final GetGroupIssuesCommunityQuery.Issues.Mapper mapper;

  GetGroupIssuesCommunityQueryIssuesMapperClosure2(final GetGroupIssuesCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new GetGroupIssuesCommunityQueryNodeReader(this));
  }
}
