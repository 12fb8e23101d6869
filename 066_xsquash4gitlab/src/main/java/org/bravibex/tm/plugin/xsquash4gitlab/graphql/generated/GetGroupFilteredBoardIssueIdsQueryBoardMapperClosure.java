/*
 * Adapts the Board mapper's lists field mapper to the ObjectReader interface. A ResponseReader
 * reading Board's nested lists object hands itself on here and gets back a Lists.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsQueryBoardMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsQuery.Lists> {
  final GetGroupFilteredBoardIssueIdsQuery.Board.Mapper mapper;
  
  GetGroupFilteredBoardIssueIdsQueryBoardMapperClosure(final GetGroupFilteredBoardIssueIdsQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }
  
  public GetGroupFilteredBoardIssueIdsQuery.Lists read(ResponseReader reader) {
    return mapper.listsFieldMapper.map(reader);
  }
}
