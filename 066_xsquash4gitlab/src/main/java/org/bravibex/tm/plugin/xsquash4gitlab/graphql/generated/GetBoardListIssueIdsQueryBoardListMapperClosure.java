/*
 * Lets the board list mapper's issues field mapper serve as the ObjectReader callback, so reading
 * the nested issues object goes through that shared mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssueIdsQueryBoardListMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssueIdsQuery.Issues> {

	/**
	 * A reference to the parent mapper instance that created this reader.
	 */
	final GetBoardListIssueIdsQuery.BoardList.Mapper mapper;

	GetBoardListIssueIdsQueryBoardListMapperClosure(final GetBoardListIssueIdsQuery.BoardList.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public GetBoardListIssueIdsQuery.Issues read(final ResponseReader reader) {
		// The mapper is the one passed in at construction, and its issuesFieldMapper is
		// dereferenced with no null check.
		return this.mapper.issuesFieldMapper.map(reader);
	}
}
