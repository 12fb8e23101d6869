/*
 * Adapts a Node1.Mapper into an object reader for Notes. Each read passes the nested reader to the
 * mapper's notesFieldMapper, looked up at call time, and returns the Notes it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryNode1MapperClosure8  implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Notes> {
    final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesQueryNode1MapperClosure8(final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesQuery.Notes read(ResponseReader reader) {
        return mapper.notesFieldMapper.map(reader);
    }
}
