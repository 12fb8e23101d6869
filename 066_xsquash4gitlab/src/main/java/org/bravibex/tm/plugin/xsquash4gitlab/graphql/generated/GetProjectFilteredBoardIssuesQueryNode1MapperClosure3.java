/*
 * Adapts a Node1.Mapper into an object reader for Author. Each read passes the nested reader to
 * the mapper's authorFieldMapper, looked up at call time, and returns the Author it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryNode1MapperClosure3  implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Author> {
    final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesQueryNode1MapperClosure3(final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesQuery.Author read(ResponseReader reader) {
        return mapper.authorFieldMapper.map(reader);
    }
}
