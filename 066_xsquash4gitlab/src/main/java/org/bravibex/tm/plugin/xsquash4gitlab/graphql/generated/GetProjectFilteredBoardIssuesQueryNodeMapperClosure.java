/*
 * Adapts a Node.Mapper into an object reader for Issues. Each read passes the nested reader to the
 * mapper's issuesFieldMapper, looked up at call time, and returns the Issues it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryNodeMapperClosure  implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Issues> {
    final GetProjectFilteredBoardIssuesQuery.Node.Mapper mapper;

    GetProjectFilteredBoardIssuesQueryNodeMapperClosure(final GetProjectFilteredBoardIssuesQuery.Node.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesQuery.Issues read(ResponseReader reader) {
        return mapper.issuesFieldMapper.map(reader);
    }
}
