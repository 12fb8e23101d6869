package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one node object of a lists array using the node field mapper of the enclosing Lists
 * mapper.
 */
class GetProjectFilteredBoardIssueCountCommunityQueryListsMapperNodeReader implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountCommunityQuery.Node> {

  /**
   * Kept as the list reader so that the node mapper is read from its Lists mapper at call time.
   * That mapper's nodeFieldMapper must be set before any node is read.
   */
  final GetProjectFilteredBoardIssueCountCommunityQueryListsMapperClosure listReader;

  GetProjectFilteredBoardIssueCountCommunityQueryListsMapperNodeReader(final GetProjectFilteredBoardIssueCountCommunityQueryListsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetProjectFilteredBoardIssueCountCommunityQuery.Node read(ResponseReader reader) {
    // Reaches the mapper through the list reader, so both readers share one Lists mapper.
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
