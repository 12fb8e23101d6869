/*
 * Reads one element of a response list as a Node by handing Apollo's ResponseReader to the node
 * field mapper held by the enclosing list reader's mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryListsMapperClosure1x1 implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Node> {
    final GetProjectFilteredBoardIssuesCommunityQueryListsMapperClosure listReader;

    GetProjectFilteredBoardIssuesCommunityQueryListsMapperClosure1x1(GetProjectFilteredBoardIssuesCommunityQueryListsMapperClosure listReader) {
        this.listReader = listReader;
    }

    @Override
    public GetProjectFilteredBoardIssuesCommunityQuery.Node read(ResponseReader reader) {
        // The mapper chain is looked up through listReader on every call, so both must be non-null
        // by then.
        return this.listReader.mapper.nodeFieldMapper.map(reader);
    }
}
