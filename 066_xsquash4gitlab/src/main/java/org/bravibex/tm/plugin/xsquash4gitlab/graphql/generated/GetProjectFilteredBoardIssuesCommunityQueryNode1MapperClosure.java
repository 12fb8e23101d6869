/*
 * Adapts the designCollection field mapper of Node1.Mapper to the ObjectReader interface, so a
 * nested designCollection object in a response can be parsed through readObject.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure
        implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesCommunityQuery.DesignCollection> {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

    GetProjectFilteredBoardIssuesCommunityQueryNode1MapperClosure(final GetProjectFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
        this.mapper = mapper;
    }

	@Override
	public GetProjectFilteredBoardIssuesCommunityQuery.DesignCollection read(ResponseReader reader) {
		// The reader passed in covers only the nested object, so the field mapper reads the
		// designCollection fields straight from it.
		return mapper.designCollectionFieldMapper.map(reader);
	}
}
