/*
 * Parses one board list-node item into a Node using the node field mapper of the Lists mapper held
 * by the enclosing list-reader closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class ListNodeObjectReader implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsQuery.Node> {
  final GetProjectFilteredBoardIssueIdsQueryListsMapperClosure listReader;

  ListNodeObjectReader(final GetProjectFilteredBoardIssueIdsQueryListsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsQuery.Node read(ResponseReader reader) {
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
