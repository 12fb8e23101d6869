package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one board node of the list through the boards mapper that the enclosing list reader holds.
 */
class GetGroupBoardsQueryBoardsMapperClosure2x1 implements ResponseReader.ObjectReader<GetGroupBoardsQuery.Node> {

    final GetGroupBoardsQueryBoardsMapperClosure2 listReader;

    GetGroupBoardsQueryBoardsMapperClosure2x1(final GetGroupBoardsQueryBoardsMapperClosure2 listReader) {
        this.listReader = listReader;
    }

    @Override
    public GetGroupBoardsQuery.Node read(ResponseReader reader) {
        // Reaches the boards mapper through the list reader, so every node in one list shares the
        // same nodeFieldMapper.
        return listReader.mapper.nodeFieldMapper.map(reader);
    }
}
