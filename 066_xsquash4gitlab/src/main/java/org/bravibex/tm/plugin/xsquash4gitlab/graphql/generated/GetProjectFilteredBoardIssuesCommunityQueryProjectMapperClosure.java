/*
 * Reads the board object of a project while a response is parsed, passing the reader to
 * boardFieldMapper of the Project.Mapper it was built with and returning the Board that mapper
 * produces.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryProjectMapperClosure
        implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Board> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Project.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryProjectMapperClosure(
            final GetProjectFilteredBoardIssuesCommunityQuery.Project.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesCommunityQuery.Board read(final ResponseReader reader) {
        return mapper.boardFieldMapper.map(reader);
    }
}
