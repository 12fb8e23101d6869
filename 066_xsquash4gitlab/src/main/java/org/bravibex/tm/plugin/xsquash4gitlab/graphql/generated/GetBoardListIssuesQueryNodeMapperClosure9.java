/*
 * Reads a Notes object for a board-list issue node by handing the response reader straight to the
 * Node mapper's notes field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryNodeMapperClosure9 implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.Notes> {
	GetBoardListIssuesQueryNodeMapperClosure9(GetBoardListIssuesQuery.Node.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public GetBoardListIssuesQuery.Notes read(ResponseReader reader) {
		return mapper.notesFieldMapper.map(reader);
	}

	/**
	 * The read method only delegates to this mapper.
	 */
	final GetBoardListIssuesQuery.Node.Mapper mapper;
}
