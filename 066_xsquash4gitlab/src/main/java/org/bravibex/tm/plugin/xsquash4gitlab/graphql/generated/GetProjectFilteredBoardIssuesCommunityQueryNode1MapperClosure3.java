/*
 * Bridges Node1.Mapper to ObjectReader for the author object, so the author field of an issue can
 * be read as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure3
        implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Author> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure3(final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

	@Override
	public GetProjectFilteredBoardIssuesCommunityQuery.Author read(ResponseReader reader) {
		// All parsing is delegated to authorFieldMapper, which receives the reader scoped to the
		// author object.
		return mapper.authorFieldMapper.map(reader);
	}
}
