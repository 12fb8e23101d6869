/*
 * Lets a response reader parse the boards object nested in a group by forwarding to the Group
 * mapper's boards field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardsQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupBoardsQuery.Boards> {
  final GetGroupBoardsQuery.Group.Mapper mapper;

  GetGroupBoardsQueryGroupMapperClosure(final GetGroupBoardsQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardsQuery.Boards read(ResponseReader reader) {
    // The mapper field is read on each call, so this closure keeps no parsed state of its own.
    return mapper.boardsFieldMapper.map(reader);
  }
}
