package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the variables of UpdateIssueNoteMutation; an optional variable is sent only when it was given.
 */
class UpdateIssueNoteMutationVariablesClosure implements InputFieldMarshaller {

    final UpdateIssueNoteMutation.Variables variables;

    UpdateIssueNoteMutationVariablesClosure(final UpdateIssueNoteMutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // id goes through the adapter for CustomType.NOTEID in the ScalarTypeAdapters in use. Both
        // variables are required, so both are always written.
        writer.writeCustom("id", CustomType.NOTEID, variables.id);
        writer.writeString("body", variables.body);
    }
}
