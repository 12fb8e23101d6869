package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the variables of CreateIssueNoteMutation; an optional variable is sent only when it was given.
 */
class CreateIssueNoteMutationVariablesClosure implements InputFieldMarshaller {

    final CreateIssueNoteMutation.Variables variables;

    CreateIssueNoteMutationVariablesClosure(final CreateIssueNoteMutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // id is written as the NOTEABLEID custom scalar, so its type's adapter encodes the value.
        writer.writeCustom("id", CustomType.NOTEABLEID, variables.id);
        // The key "body" must match the variable name declared in the mutation document.
        writer.writeString("body", variables.body);
    }
}
