package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested PageInfo through the owning mapper's pageInfoFieldMapper.
 */
class GetProjectBoardsQueryBoardsMapperClosure implements ResponseReader.ObjectReader<GetProjectBoardsQuery.PageInfo> {

    final GetProjectBoardsQuery.Boards.Mapper mapper;

    GetProjectBoardsQueryBoardsMapperClosure(final GetProjectBoardsQuery.Boards.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectBoardsQuery.PageInfo read(ResponseReader reader) {
        // Delegates to the owning mapper's single pageInfoFieldMapper, so this reader holds no
        // state beyond that reference.
        return mapper.pageInfoFieldMapper.map(reader);
    }
}
