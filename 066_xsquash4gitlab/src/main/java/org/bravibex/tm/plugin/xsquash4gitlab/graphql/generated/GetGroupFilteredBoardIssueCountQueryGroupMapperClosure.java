/*
 * Bridges the Group mapper to ResponseReader.ObjectReader. When the reader reaches the group's
 * nested board object, read hands the sub-reader to the board field mapper and returns the
 * resulting Board.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountQuery.Board> {
    final GetGroupFilteredBoardIssueCountQuery.Group.Mapper mapper;

    GetGroupFilteredBoardIssueCountQueryGroupMapperClosure(final GetGroupFilteredBoardIssueCountQuery.Group.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupFilteredBoardIssueCountQuery.Board read(ResponseReader reader) {
        return mapper.boardFieldMapper.map(reader);
    }
}
