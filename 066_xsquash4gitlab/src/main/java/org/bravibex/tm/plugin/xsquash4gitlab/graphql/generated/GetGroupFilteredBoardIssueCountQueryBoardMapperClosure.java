/*
 * Adapts the Board mapper's lists field mapper to the ObjectReader interface. When a
 * ResponseReader reaches the board's nested lists object, it hands that sub-reader to the mapper
 * and returns the Lists it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountQueryBoardMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountQuery.Lists> {
    final GetGroupFilteredBoardIssueCountQuery.Board.Mapper mapper;

    GetGroupFilteredBoardIssueCountQueryBoardMapperClosure(final GetGroupFilteredBoardIssueCountQuery.Board.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupFilteredBoardIssueCountQuery.Lists read(ResponseReader reader) {
        return mapper.listsFieldMapper.map(reader);
    }
}
