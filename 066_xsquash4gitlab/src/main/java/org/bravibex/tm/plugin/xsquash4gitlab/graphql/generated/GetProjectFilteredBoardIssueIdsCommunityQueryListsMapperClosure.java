/*
 * Reads each element of a Lists connection's nodes list into a Node, using the node field mapper
 * of the Lists mapper it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsCommunityQueryListsMapperClosure implements ResponseReader.ListReader<GetProjectFilteredBoardIssueIdsCommunityQuery.Node> {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Lists.Mapper mapper;

  GetProjectFilteredBoardIssueIdsCommunityQueryListsMapperClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Lists.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // Each list item is an object, so it is read through readObject with an inner ObjectReader
    // whose reader covers that one element before the node mapper sees it.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsCommunityQuery.Node>() {
      @Override
      public GetProjectFilteredBoardIssueIdsCommunityQuery.Node read(ResponseReader reader) {
        return mapper.nodeFieldMapper.map(reader);
      }
    });
  }
}
