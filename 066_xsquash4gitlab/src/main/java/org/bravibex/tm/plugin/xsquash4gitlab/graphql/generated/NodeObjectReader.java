/*
 * Reads a single node object by following references from the list reader back to the issues
 * mapper and calling its node field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class NodeObjectReader implements ResponseReader.ObjectReader<GetBoardListIssueIdsQuery.Node> {

	/**
	 * A reference to the parent list reader that created this reader.
	 */
	final GetBoardListIssueIdsQueryIssuesMapperClosure2 nodesReader;

	NodeObjectReader(final GetBoardListIssueIdsQueryIssuesMapperClosure2 nodesReader) {
		this.nodesReader = nodesReader;
	}

	@Override
	public GetBoardListIssueIdsQuery.Node read(final ResponseReader reader) {
		// The chain runs from nodesReader to its mapper to nodeFieldMapper, and each link is
		// dereferenced with no null check.
		return this.nodesReader.mapper.nodeFieldMapper.map(reader);
	}
}
