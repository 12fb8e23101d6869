/*
 * Adapts a Node1.Mapper into an object reader for Epic. Each read passes the nested reader to the
 * mapper's epicFieldMapper, looked up at call time, and returns the Epic it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryNode1MapperClosure7  implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Epic> {
    final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesQueryNode1MapperClosure7(final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesQuery.Epic read(ResponseReader reader) {
        return mapper.epicFieldMapper.map(reader);
    }
}
