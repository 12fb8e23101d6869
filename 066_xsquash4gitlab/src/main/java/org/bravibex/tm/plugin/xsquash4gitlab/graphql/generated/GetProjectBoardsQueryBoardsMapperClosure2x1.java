package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one board node of the list through the boards mapper that the enclosing list reader holds.
 */
class GetProjectBoardsQueryBoardsMapperClosure2x1 implements ResponseReader.ObjectReader<GetProjectBoardsQuery.Node> {

    final GetProjectBoardsQueryBoardsMapperClosure2 listReader;

    GetProjectBoardsQueryBoardsMapperClosure2x1(final GetProjectBoardsQueryBoardsMapperClosure2 listReader) {
        this.listReader = listReader;
    }

    @Override
    public GetProjectBoardsQuery.Node read(ResponseReader reader) {
        // Reaches the boards mapper through the list reader, so every node of one list is read by
        // the same nodeFieldMapper.
        return listReader.mapper.nodeFieldMapper.map(reader);
    }
}
