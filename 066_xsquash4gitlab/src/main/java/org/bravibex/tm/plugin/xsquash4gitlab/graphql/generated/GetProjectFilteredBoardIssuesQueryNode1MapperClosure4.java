/*
 * Adapts a Node1.Mapper into an object reader for UpdatedBy. Each read passes the nested reader to
 * the mapper's updatedByFieldMapper, looked up at call time, and returns the UpdatedBy it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryNode1MapperClosure4  implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.UpdatedBy> {
    final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesQueryNode1MapperClosure4(final GetProjectFilteredBoardIssuesQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesQuery.UpdatedBy read(ResponseReader reader) {
        return mapper.updatedByFieldMapper.map(reader);
    }
}
