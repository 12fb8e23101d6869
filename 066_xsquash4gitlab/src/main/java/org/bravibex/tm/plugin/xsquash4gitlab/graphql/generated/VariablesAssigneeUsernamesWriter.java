/*
 * Streams the assigneeUsernames list variable item by item as plain strings when the variables
 * marshaller writes that field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class VariablesAssigneeUsernamesWriter implements InputFieldWriter.ListWriter {

    final GetGroupIssueCountQueryVariablesClosure variablesMarshaller;

    VariablesAssigneeUsernamesWriter(final GetGroupIssueCountQueryVariablesClosure variablesMarshaller) {
        this.variablesMarshaller = variablesMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
        // Reads the list from the marshaller's variables at write time; this writer is only
        // created when that list is non-null.
        for (String item : variablesMarshaller.variables.assigneeUsernames.value) {
            listItemWriter.writeString(item);
        }
    }
}
