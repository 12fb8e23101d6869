/*
 * Reads each element of a Lists nodes array while a response is parsed. Every list item is opened
 * as a nested object, and that object's reader goes to the node field mapper held by the enclosing
 * Lists.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryListsMapperClosure
        implements ResponseReader.ListReader<GetProjectFilteredBoardIssuesCommunityQuery.Node> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Lists.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryListsMapperClosure(final GetProjectFilteredBoardIssuesCommunityQuery.Lists.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetProjectFilteredBoardIssuesCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
        // readObject passes in a ResponseReader covering just this item's object, and
        // nodeFieldMapper turns that reader into a Node.
        return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Node>() {
            @Override
            public GetProjectFilteredBoardIssuesCommunityQuery.Node read(ResponseReader reader) {
                return mapper.nodeFieldMapper.map(reader);
            }
        });
    }
}
