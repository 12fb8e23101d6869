/*
 * Reads a node's nested issues object by handing the ResponseReader to the Node mapper's issues
 * field mapper and returning the Issues it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountQuery.Issues> {
    final GetGroupFilteredBoardIssueCountQuery.Node.Mapper mapper;

    GetGroupFilteredBoardIssueCountQueryNodeMapperClosure(final GetGroupFilteredBoardIssueCountQuery.Node.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupFilteredBoardIssueCountQuery.Issues read(ResponseReader reader) {
        return mapper.issuesFieldMapper.map(reader);
    }
}
