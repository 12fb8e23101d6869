/*
 * Reads each element of the lists' nodes array. For every list item the reader supplies, read
 * opens it as an object and passes the nested reader to the Lists mapper's node field mapper,
 * returning one Node per element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountQueryListsMapperClosure implements ResponseReader.ListReader<GetGroupFilteredBoardIssueCountQuery.Node> {
    final GetGroupFilteredBoardIssueCountQuery.Lists.Mapper mapper;

    GetGroupFilteredBoardIssueCountQueryListsMapperClosure(final GetGroupFilteredBoardIssueCountQuery.Lists.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupFilteredBoardIssueCountQuery.Node read(ResponseReader.ListItemReader listItemReader) {
        // The inner anonymous reader captures the outer mapper field, so the same node field
        // mapper is reused for every element of the list.
        return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountQuery.Node>() {
            @Override
            public GetGroupFilteredBoardIssueCountQuery.Node read(ResponseReader reader) {
                return mapper.nodeFieldMapper.map(reader);
            }
        });
    }
}
