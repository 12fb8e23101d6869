/*
 * Reads the lists object nested in a board by handing the object reader straight to the lists
 * field mapper of the captured Board mapper. No parsing happens in this class.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryBoardMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Lists> {
  final GetGroupFilteredBoardIssuesQuery.Board.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryBoardMapperClosure(final GetGroupFilteredBoardIssuesQuery.Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Lists read(ResponseReader reader) {
    return mapper.listsFieldMapper.map(reader);
  }
}
