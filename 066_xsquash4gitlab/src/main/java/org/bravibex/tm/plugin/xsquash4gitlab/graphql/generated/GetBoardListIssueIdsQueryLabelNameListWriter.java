package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the labelName variable as a list of strings, kept in the given order.
 */
class GetBoardListIssueIdsQueryLabelNameListWriter implements InputFieldWriter.ListWriter {

	/**
	 * Reads labelName through the variables closure at write time, so any later change to the list
	 * is what gets written.
	 */
	final GetBoardListIssueIdsQueryVariablesClosure marshaller;

	GetBoardListIssueIdsQueryLabelNameListWriter(final GetBoardListIssueIdsQueryVariablesClosure marshaller) {
		this.marshaller = marshaller;
	}

	@Override
	public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
		// Created only for a non-null list, so iterating the value directly cannot hit a null
		// list.
		for (final String $item : this.marshaller.variables.labelName.value) {
			// Keeps the caller's order. Nothing here drops empty or repeated label names.
			listItemWriter.writeString($item);
		}
	}
}
