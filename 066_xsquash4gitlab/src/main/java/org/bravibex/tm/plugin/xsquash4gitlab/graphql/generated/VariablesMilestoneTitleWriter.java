/*
 * Streams the milestoneTitle list variable as plain strings when the variables marshaller writes
 * that field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class VariablesMilestoneTitleWriter implements InputFieldWriter.ListWriter {

    final GetGroupIssueCountQueryVariablesClosure variablesMarshaller;

    VariablesMilestoneTitleWriter(final GetGroupIssueCountQueryVariablesClosure variablesMarshaller) {
        this.variablesMarshaller = variablesMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
        // Items are written in list order, and a null item is handed to writeString unchanged.
        for (String item : variablesMarshaller.variables.milestoneTitle.value) {
            listItemWriter.writeString(item);
        }
    }
}
