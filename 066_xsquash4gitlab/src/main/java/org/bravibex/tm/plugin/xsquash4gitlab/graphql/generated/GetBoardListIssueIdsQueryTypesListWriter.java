package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the types variable as the raw string of each issue type.
 */
class GetBoardListIssueIdsQueryTypesListWriter implements InputFieldWriter.ListWriter {

	/**
	 * The types list is reached through the closure's variables when write is called, not copied
	 * at construction.
	 */
	final GetBoardListIssueIdsQueryVariablesClosure marshaller;

	GetBoardListIssueIdsQueryTypesListWriter(final GetBoardListIssueIdsQueryVariablesClosure marshaller) {
		this.marshaller = marshaller;
	}

	@Override
	public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
		// Only the elements are guarded against null. The list itself is iterated directly.
		for (final IssueType $item : this.marshaller.variables.types.value) {
			// A null element is written as a null string instead of failing on rawValue.
			listItemWriter.writeString($item != null ? $item.rawValue() : null);
		}
	}
}
