/*
 * Exposes the labels field mapper of a Node1.Mapper as an ObjectReader, so the nested labels
 * object of an issue can be parsed.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure5
        implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.Labels> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure5(final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

	@Override
	public GetProjectFilteredBoardIssuesCommunityQuery.Labels read(ResponseReader reader) {
		// Hands the nested object's reader to labelsFieldMapper and returns the Labels that mapper
		// builds.
		return mapper.labelsFieldMapper.map(reader);
	}
}
