/*
 * Reads each boards-list item of a GetGroupBoards GraphQL response as a Node object, handing the
 * item's fields to an object reader built from this instance.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardsQueryBoardsMapperClosure2 implements ResponseReader.ListReader<GetGroupBoardsQuery.Node>  {
  /**
   * Package-visible, so other generated classes here can reach the Boards mapper.
   */
  final GetGroupBoardsQuery.Boards.Mapper mapper;

  GetGroupBoardsQueryBoardsMapperClosure2(
    GetGroupBoardsQuery.Boards.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardsQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new GetGroupBoardsQueryBoardsMapperClosure2x1(this));
  }
}
