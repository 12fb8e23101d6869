/*
 * Turns one nested response object into a Node by following listReader to its lists mapper and
 * calling that mapper's nodeFieldMapper. As a result, every element of the list is parsed by the
 * same node field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryListsMapperClosure1x1 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Node> {

    final GetGroupFilteredBoardIssuesCommunityQueryListsMapperClosure listReader;

    GetGroupFilteredBoardIssuesCommunityQueryListsMapperClosure1x1(final GetGroupFilteredBoardIssuesCommunityQueryListsMapperClosure listReader) {
        this.listReader = listReader;
    }

    @Override
    public GetGroupFilteredBoardIssuesCommunityQuery.Node read(ResponseReader reader) {
        return this.listReader.mapper.nodeFieldMapper.map(reader);
    }
}
