/*
 * Reads one item of the assignees node list during parsing. The contents of each item are handed
 * to the node3FieldMapper held by the Assignees mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryAssigneesMapperClosure
    implements ResponseReader.ListReader<GetGroupFilteredBoardIssuesCommunityQuery.Node3> {
  /**
   * Holds node3FieldMapper. read looks it up through this reference on each call.
   */
  final GetGroupFilteredBoardIssuesCommunityQuery.Assignees.Mapper mapper;

  GetGroupFilteredBoardIssuesCommunityQueryAssigneesMapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesCommunityQuery.Node3 read(final ResponseReader.ListItemReader listItemReader) {
    // Each list item is read as a nested object, so the inner reader gets a ResponseReader scoped
    // to that single item.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Node3>() {
      @Override
      public GetGroupFilteredBoardIssuesCommunityQuery.Node3 read(final ResponseReader responseReader) {
        return mapper.node3FieldMapper.map(responseReader);
      }
    });
  }
}
