/*
 * Reads one element of the Lists nodes list. The ListItemReader reads the item as an object, and
 * GetGroupFilteredBoardIssueIdsQueryListsMapperClosure1x1 builds the Node from it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsQueryListsMapperClosure implements ResponseReader.ListReader<GetGroupFilteredBoardIssueIdsQuery.Node> {
  final GetGroupFilteredBoardIssueIdsQuery.Lists.Mapper mapper;
  
  GetGroupFilteredBoardIssueIdsQueryListsMapperClosure(final GetGroupFilteredBoardIssueIdsQuery.Lists.Mapper mapper) {
    this.mapper = mapper;
  }
  
  public GetGroupFilteredBoardIssueIdsQuery.Node read(
      ResponseReader.ListItemReader listItemReader) {
    // The per-item reader is given this instance so it can reach nodeFieldMapper through the
    // mapper field.
    return listItemReader.readObject(new GetGroupFilteredBoardIssueIdsQueryListsMapperClosure1x1(GetGroupFilteredBoardIssueIdsQueryListsMapperClosure.this));
  }
}
