package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested PageInfo through the owning mapper's pageInfoFieldMapper.
 */
class GetGroupBoardsQueryBoardsMapperClosure implements ResponseReader.ObjectReader<GetGroupBoardsQuery.PageInfo> {

    final GetGroupBoardsQuery.Boards.Mapper mapper;

    GetGroupBoardsQueryBoardsMapperClosure(final GetGroupBoardsQuery.Boards.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupBoardsQuery.PageInfo read(ResponseReader reader) {
        // Reuses the owning mapper's single PageInfo mapper instead of building a new one for each
        // read.
        return mapper.pageInfoFieldMapper.map(reader);
    }
}
