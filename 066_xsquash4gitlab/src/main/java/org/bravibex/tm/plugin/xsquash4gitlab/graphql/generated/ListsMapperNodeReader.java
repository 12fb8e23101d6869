/*
 * Reads one element of the nodes list as a Node. It is created per element by the Lists list
 * reader, and reaches the Lists mapper through that reader's mapper field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class ListsMapperNodeReader implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountCommunityQuery.Node> {
  final GetGroupFilteredBoardIssueCountCommunityQueryListsMapperClosure listReader;

  ListsMapperNodeReader(final GetGroupFilteredBoardIssueCountCommunityQueryListsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetGroupFilteredBoardIssueCountCommunityQuery.Node read(ResponseReader reader) {
    // Parsing is left to nodeFieldMapper, with the reader positioned on the current list element.
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
