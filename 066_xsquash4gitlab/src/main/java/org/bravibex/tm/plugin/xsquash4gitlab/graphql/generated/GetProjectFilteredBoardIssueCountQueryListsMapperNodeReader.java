package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one Node of a list by going back through the enclosing list reader to reach the Lists
 * mapper.
 */
class GetProjectFilteredBoardIssueCountQueryListsMapperNodeReader implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountQuery.Node> {
  GetProjectFilteredBoardIssueCountQueryListsMapperNodeReader(final GetProjectFilteredBoardIssueCountQueryListsMapperClosure listReader) {
    this.listReader = listReader;
  }

  /**
   * Points at the list reader rather than the node mapper, so the mapper is looked up through
   * listReader.mapper on each read.
   */
  final GetProjectFilteredBoardIssueCountQueryListsMapperClosure listReader;

  @Override
  public GetProjectFilteredBoardIssueCountQuery.Node read(ResponseReader reader) {
    // The Node field mapper is reached through the list reader, so all list items share one
    // mapper.
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
