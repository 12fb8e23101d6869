/*
 * Wraps the updatedBy field mapper of a Node1.Mapper as an ObjectReader, for reading the nested
 * updatedBy object of an issue.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure4
        implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.UpdatedBy> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure4(final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

	@Override
	public GetProjectFilteredBoardIssuesCommunityQuery.UpdatedBy read(ResponseReader reader) {
		// updatedByFieldMapper does the parsing; this method only passes it the reader for the
		// nested object.
		return mapper.updatedByFieldMapper.map(reader);
	}
}
