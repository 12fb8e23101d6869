/*
 * Writes the query variables to an input writer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupLabelsQueryVariablesClosure implements InputFieldMarshaller {

	final GetGroupLabelsQuery.Variables variables;

	GetGroupLabelsQueryVariablesClosure(final GetGroupLabelsQuery.Variables variables) {
		this.variables = variables;
	}

	@Override
	public void marshal(InputFieldWriter writer) throws IOException {
		// The group's full path is always written, as an ID custom-typed value.
		writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
		// The after cursor is written only if it has been defined. If it is undefined, the field
		// is left out rather than sent as null, but a defined cursor is still written when its
		// value is null.
		if (variables.afterCursor.defined) {
			writer.writeString("afterCursor", variables.afterCursor.value);
		}
	}
}
