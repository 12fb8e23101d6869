/*
 * Streams the iterationId list variable, writing each entry with the custom ID type rather than as
 * a plain string, unlike the username and label lists.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class VariablesIterationIdWriter implements InputFieldWriter.ListWriter {

    final GetGroupIssueCountQueryVariablesClosure variablesMarshaller;

    VariablesIterationIdWriter(final GetGroupIssueCountQueryVariablesClosure variablesMarshaller) {
        this.variablesMarshaller = variablesMarshaller;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
        for (String item : variablesMarshaller.variables.iterationId.value) {
            // Each item is encoded as the custom ID type instead of going through writeString.
            listItemWriter.writeCustom(CustomType.ID, item);
        }
    }
}
