package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one Node object from a list item, using the field mapper held by the enclosing list
 * reader.
 */
class GetGroupFilteredBoardIssuesCommunityQuery$Lists$Mapper$1$1
        implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Node> {
    final GetGroupFilteredBoardIssuesCommunityQueryListsMapperClosure listsMapperClosure;

    GetGroupFilteredBoardIssuesCommunityQuery$Lists$Mapper$1$1(GetGroupFilteredBoardIssuesCommunityQueryListsMapperClosure listsMapperClosure) {
        this.listsMapperClosure = listsMapperClosure;
    }

    @Override
    public GetGroupFilteredBoardIssuesCommunityQuery.Node read(ResponseReader responseReader) {
        // Reaches through the closure to the Lists mapper's nodeFieldMapper, so that mapper must
        // be set before reading.
        return this.listsMapperClosure.mapper.nodeFieldMapper.map(responseReader);
    }
}
