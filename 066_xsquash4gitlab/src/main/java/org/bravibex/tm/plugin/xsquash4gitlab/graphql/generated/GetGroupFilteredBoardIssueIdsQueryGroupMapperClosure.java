/*
 * Lets a ResponseReader read Group's nested board object by delegating to boardFieldMapper of the
 * held Group mapper, returning the Board it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsQuery.Board> {
  final GetGroupFilteredBoardIssueIdsQuery.Group.Mapper mapper;
  
  GetGroupFilteredBoardIssueIdsQueryGroupMapperClosure(final GetGroupFilteredBoardIssueIdsQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }
  
  public GetGroupFilteredBoardIssueIdsQuery.Board read(ResponseReader reader) {
    return mapper.boardFieldMapper.map(reader);
  }
}
