/*
 * Reads each element of the issues node list. For every item it opens an object read and hands it
 * to a NodeObjectReader, which reaches back through this instance to the issues mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssueIdsQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetBoardListIssueIdsQuery.Node> {

	/**
	 * A reference to the parent mapper instance that created this reader.
	 */
	final GetBoardListIssueIdsQuery.Issues.Mapper mapper;

	GetBoardListIssueIdsQueryIssuesMapperClosure2(final GetBoardListIssueIdsQuery.Issues.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public GetBoardListIssueIdsQuery.Node read(final ResponseReader.ListItemReader listItemReader) {
		// A fresh NodeObjectReader is built for each item, holding only a reference back to this
		// list reader.
		return listItemReader.readObject(new NodeObjectReader(this));
	}
}
