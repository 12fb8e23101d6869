/*
 * Reads each item of a GraphQL response list as a GetProjectBoardsQuery.Node by passing it to a
 * nested object reader, which receives this instance and, through it, the stored Boards mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardsQueryBoardsMapperClosure2 implements ResponseReader.ListReader<GetProjectBoardsQuery.Node> {
    final GetProjectBoardsQuery.Boards.Mapper mapper;

    GetProjectBoardsQueryBoardsMapperClosure2(GetProjectBoardsQuery.Boards.Mapper boardsFieldMapper) {
      this.mapper = boardsFieldMapper;
    }

    @Override
    public GetProjectBoardsQuery.Node read(ResponseReader.ListItemReader listItemReader) {
      // A new object reader is built for every list element, each given this instance.
      return listItemReader.readObject(new GetProjectBoardsQueryBoardsMapperClosure2x1(this));
    }
  }
