/*
 * Adapts a Board mapper into an ObjectReader so the response reader can parse the nested lists
 * object. read hands the reader to the mapper's lists field mapper and returns the Lists it
 * builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueCountQueryBoardMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueCountQuery.Lists> {
  GetProjectFilteredBoardIssueCountQueryBoardMapperClosure(final GetProjectFilteredBoardIssueCountQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssueCountQuery.Board.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssueCountQuery.Lists read(ResponseReader reader) {
    return mapper.listsFieldMapper.map(reader);
  }
}
