/*
 * Adapts a Lists.Mapper into a list-item reader. Each call reads one list element as an object,
 * hands that object's reader to the mapper's nodeFieldMapper and returns the Node it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryListsMapperClosure  implements ResponseReader.ListReader<GetProjectFilteredBoardIssuesQuery.Node> {
    final GetProjectFilteredBoardIssuesQuery.Lists.Mapper mapper;

    GetProjectFilteredBoardIssuesQueryListsMapperClosure(final GetProjectFilteredBoardIssuesQuery.Lists.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesQuery.Node read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Node>() {
            @Override
            public GetProjectFilteredBoardIssuesQuery.Node read(ResponseReader reader) {
                // The mapper's field is looked up on each read, not at construction, so it must be
                // set before the first item is read.
                return mapper.nodeFieldMapper.map(reader);
            }
        });
    }
}
