/*
 * Writes the elements of the iterationId variable as ITERATIONID custom scalars, reading the list
 * through the variables closure it was given.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class IterationIdListWriter implements InputFieldWriter.ListWriter {

	final GetBoardListIssueIdsQueryVariablesClosure marshaller;

	IterationIdListWriter(final GetBoardListIssueIdsQueryVariablesClosure marshaller) {
		this.marshaller = marshaller;
	}

	@Override
	public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
		// The value is iterated directly. The closure builds this writer only when the value is
		// non-null, and passes null to writeList otherwise.
		for (final Object $item : this.marshaller.variables.iterationId.value) {
			listItemWriter.writeCustom(CustomType.ITERATIONID, $item);
		}
	}
}
