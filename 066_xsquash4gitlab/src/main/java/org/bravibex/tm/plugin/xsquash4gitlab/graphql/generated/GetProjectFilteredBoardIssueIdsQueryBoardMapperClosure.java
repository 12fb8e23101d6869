/*
 * Adapts a Board mapper into an ObjectReader so the reader can parse the nested lists object; read
 * passes the reader straight to the mapper's lists field mapper and returns what that mapper
 * builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsQueryBoardMapperClosure
    implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsQuery.Lists> {
  final GetProjectFilteredBoardIssueIdsQuery.Board.Mapper mapper;

  GetProjectFilteredBoardIssueIdsQueryBoardMapperClosure(final GetProjectFilteredBoardIssueIdsQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsQuery.Lists read(ResponseReader reader) {
    return mapper.listsFieldMapper.map(reader);
  }
}
