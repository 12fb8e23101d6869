/*
 * Reads one element of the nodes list of an Issues connection. For each list item it opens a
 * nested object and maps it to a Node1 through the Issues mapper's node field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetProjectFilteredBoardIssueIdsCommunityQuery.Node1> {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Issues.Mapper mapper;

  GetProjectFilteredBoardIssueIdsCommunityQueryIssuesMapperClosure2(final GetProjectFilteredBoardIssueIdsCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsCommunityQuery.Node1 read(ResponseReader.ListItemReader listItemReader) {
    // The list reader calls this once per element; each element is an object rather than a scalar,
    // so it goes through readObject, whose inner ObjectReader gets a ResponseReader for just that
    // item.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsCommunityQuery.Node1>() {
      @Override
      public GetProjectFilteredBoardIssueIdsCommunityQuery.Node1 read(ResponseReader reader) {
        return mapper.node1FieldMapper.map(reader);
      }
    });
  }
}
