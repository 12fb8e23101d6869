package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the assigneeUsername variable as a list of strings, preserving the order given by the
 * caller.
 */
class GetBoardListIssueIdsQueryAssigneeUsernameListWriter implements InputFieldWriter.ListWriter {

	/**
	 * Kept so the list is read from the variables when the request body is written, not copied
	 * when this writer is built.
	 */
	final GetBoardListIssueIdsQueryVariablesClosure marshaller;

	GetBoardListIssueIdsQueryAssigneeUsernameListWriter(final GetBoardListIssueIdsQueryVariablesClosure marshaller) {
		this.marshaller = marshaller;
	}

	@Override
	public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
		// The variables marshaller guarantees a non-null list before this writer exists.
		for (final String $item : this.marshaller.variables.assigneeUsername.value) {
			// Elements go out one by one in list order, each passed through unchanged. An empty
			// list writes no items.
			listItemWriter.writeString($item);
		}
	}
}
