/*
 * Reads the Assignees nodes list one item at a time. For each item it hands the list item reader a
 * new AssigneesNodeReader, which turns that item's object into a Node2 using this closure's
 * mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryAssigneesMapperClosure implements ResponseReader.ListReader<GetBoardListIssuesCommunityQuery.Node2> {
  final GetBoardListIssuesCommunityQuery.Assignees.Mapper mapper;

  GetBoardListIssuesCommunityQueryAssigneesMapperClosure(final GetBoardListIssuesCommunityQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Node2 read(
      ResponseReader.ListItemReader listItemReader) {
    // Passing this lets the item reader reach mapper.node2FieldMapper.
    return listItemReader.readObject(new AssigneesNodeReader(this));
  }
}
