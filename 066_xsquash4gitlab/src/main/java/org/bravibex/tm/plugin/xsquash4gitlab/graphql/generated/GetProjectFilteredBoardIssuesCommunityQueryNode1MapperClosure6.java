/*
 * Adapts the assignees field mapper of a Node1.Mapper to ObjectReader, so the nested assignees
 * object of an issue can be read.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure6
        implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Assignees> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure6(final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

	@Override
	public GetProjectFilteredBoardIssuesCommunityQuery.Assignees read(ResponseReader reader) {
		// The result comes entirely from assigneesFieldMapper, applied to the reader of the nested
		// assignees object.
		return mapper.assigneesFieldMapper.map(reader);
	}
}
