package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the iids variable as a list of strings in their given order.
 */
class GetBoardListIssueIdsQueryIidsListWriter implements InputFieldWriter.ListWriter {

	/**
	 * Holds the variables closure, so the iids list is read at write time, not captured when this
	 * writer is built.
	 */
	final GetBoardListIssueIdsQueryVariablesClosure marshaller;

	GetBoardListIssueIdsQueryIidsListWriter(final GetBoardListIssueIdsQueryVariablesClosure marshaller) {
		this.marshaller = marshaller;
	}

	@Override
	public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
		// Only called when the value is non-null, as the variables marshaller checks before
		// creating this writer.
		for (final String $item : this.marshaller.variables.iids.value) {
			// Strings go out in list order without filtering. Duplicates are written as many times
			// as they appear.
			listItemWriter.writeString($item);
		}
	}
}
