/*
 * Lets readObject parse a nested milestone object of a Node1 by forwarding to the milestone field
 * mapper of the Node1.Mapper it holds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure2
        implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Milestone> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure2(final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

	@Override
	public GetProjectFilteredBoardIssuesCommunityQuery.Milestone read(ResponseReader reader) {
		// The Milestone returned is whatever milestoneFieldMapper builds from the nested object's
		// reader. No other work happens here.
		return mapper.milestoneFieldMapper.map(reader);
	}
}
