/*
 * Reads one element of the issues nodes list during parsing. Each element is opened as a nested
 * object and mapped to Node1 by the Issues mapper's node1FieldMapper. The pageInfo object is read
 * by a separate reader that shares the same mapper type.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryIssuesMapperClosure2
    implements ResponseReader.ListReader<GetGroupFilteredBoardIssuesCommunityQuery.Node1> {
  final GetGroupFilteredBoardIssuesCommunityQuery.Issues.Mapper mapper;

  GetGroupFilteredBoardIssuesCommunityQueryIssuesMapperClosure2(final GetGroupFilteredBoardIssuesCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesCommunityQuery.Node1 read(final ResponseReader.ListItemReader listItemReader) {
    // A new anonymous ObjectReader is made for each list item. It only forwards that item's scoped
    // reader to node1FieldMapper.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Node1>() {
      @Override
      public GetGroupFilteredBoardIssuesCommunityQuery.Node1 read(final ResponseReader responseReader) {
        return mapper.node1FieldMapper.map(responseReader);
      }
    });
  }
}
