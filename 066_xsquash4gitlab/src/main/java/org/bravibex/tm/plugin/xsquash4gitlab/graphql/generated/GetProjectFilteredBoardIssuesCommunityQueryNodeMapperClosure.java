/*
 * Turns the issues field mapper of a Node.Mapper into an ObjectReader, so the nested issues object
 * of a board list node can be parsed.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNodeMapperClosure
        implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Issues> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryNodeMapperClosure(final GetProjectFilteredBoardIssuesCommunityQuery.Node.Mapper mapper) {
        this.mapper = mapper;
    }

	@Override
	public GetProjectFilteredBoardIssuesCommunityQuery.Issues read(ResponseReader reader) {
		// issuesFieldMapper builds the Issues from the reader scoped to the nested object. This
		// method only forwards that reader.
		return mapper.issuesFieldMapper.map(reader);
	}
}
