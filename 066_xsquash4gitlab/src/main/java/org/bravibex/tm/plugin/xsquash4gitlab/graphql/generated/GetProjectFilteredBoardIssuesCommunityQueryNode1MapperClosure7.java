/*
 * Gives readObject a way to parse the nested notes object of a Node1, through the notes field
 * mapper of the Node1.Mapper it holds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure7
        implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Notes> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure7(final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

	@Override
	public GetProjectFilteredBoardIssuesCommunityQuery.Notes read(ResponseReader reader) {
		// Forwards the nested object's reader to notesFieldMapper and returns the Notes that
		// mapper produces.
		return mapper.notesFieldMapper.map(reader);
	}
}
