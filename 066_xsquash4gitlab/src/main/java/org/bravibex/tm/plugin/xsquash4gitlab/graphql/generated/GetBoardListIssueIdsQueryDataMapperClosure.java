/*
 * Lets the data mapper's board list field mapper serve as the ObjectReader callback, so reading
 * the board list object goes through that shared mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssueIdsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssueIdsQuery.BoardList> {

	/**
	 * A reference to the parent mapper instance that created this reader.
	 */
	final GetBoardListIssueIdsQuery.Data.Mapper mapper;

	GetBoardListIssueIdsQueryDataMapperClosure(final GetBoardListIssueIdsQuery.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public GetBoardListIssueIdsQuery.BoardList read(final ResponseReader reader) {
		// The result is whatever boardListFieldMapper builds from the reader positioned on the
		// board list object.
		return this.mapper.boardListFieldMapper.map(reader);
	}
}
