/*
 * Lets the issues mapper's page info field mapper serve as the ObjectReader callback, so reading
 * the nested page info object goes through that shared mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssueIdsQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssueIdsQuery.PageInfo> {

	/**
	 * A reference to the parent mapper instance that created this reader.
	 */
	final GetBoardListIssueIdsQuery.Issues.Mapper mapper;

	GetBoardListIssueIdsQueryIssuesMapperClosure(final GetBoardListIssueIdsQuery.Issues.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public GetBoardListIssueIdsQuery.PageInfo read(final ResponseReader reader) {
		// The mapper is the one passed in at construction, and pageInfoFieldMapper is used as is.
		return this.mapper.pageInfoFieldMapper.map(reader);
	}
}
