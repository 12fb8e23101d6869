/*
 * Adapts a Node1.Mapper into an object reader for Milestone. Each read passes the nested reader to
 * the mapper's milestoneFieldMapper, looked up at call time, and returns the Milestone it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryNode1MapperClosure  implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Milestone> {
    final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesQueryNode1MapperClosure(final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesQuery.Milestone read(ResponseReader reader) {
        return mapper.milestoneFieldMapper.map(reader);
    }
}
