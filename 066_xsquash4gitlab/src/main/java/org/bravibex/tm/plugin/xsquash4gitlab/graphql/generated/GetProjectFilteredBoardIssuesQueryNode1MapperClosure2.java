/*
 * Adapts a Node1.Mapper into an object reader for Iteration. Each read passes the nested reader to
 * the mapper's iterationFieldMapper, looked up at call time, and returns the Iteration it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryNode1MapperClosure2  implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Iteration> {
    final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesQueryNode1MapperClosure2(final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesQuery.Iteration read(ResponseReader reader) {
        return mapper.iterationFieldMapper.map(reader);
    }
}
