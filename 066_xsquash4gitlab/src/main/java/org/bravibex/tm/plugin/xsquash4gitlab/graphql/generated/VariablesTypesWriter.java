/*
 * Streams the types list variable, turning each IssueType enum into its raw string value before
 * writing it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class VariablesTypesWriter implements InputFieldWriter.ListWriter {

    final GetGroupIssueCountQueryVariablesClosure variablesMarshaller;

    VariablesTypesWriter(final GetGroupIssueCountQueryVariablesClosure variablesMarshaller) {
        this.variablesMarshaller = variablesMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
        for (IssueType item : variablesMarshaller.variables.types.value) {
            // Null entries are written as null instead of being dereferenced, so a list that holds
            // nulls still serializes.
            listItemWriter.writeString(item != null ? item.rawValue() : null);
        }
    }
}
