/*
 * Reads the Issues nodes list item by item. For each item it supplies a new IssuesNodeReader,
 * which decodes that item into a Node through this closure's Issues mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetBoardListIssuesCommunityQuery.Node> {
  final GetBoardListIssuesCommunityQuery.Issues.Mapper mapper;

  GetBoardListIssuesCommunityQueryIssuesMapperClosure2(final GetBoardListIssuesCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Node read(
      ResponseReader.ListItemReader listItemReader) {
    // Passing this lets IssuesNodeReader reach mapper.nodeFieldMapper.
    return listItemReader.readObject(new IssuesNodeReader(this));
  }
}
