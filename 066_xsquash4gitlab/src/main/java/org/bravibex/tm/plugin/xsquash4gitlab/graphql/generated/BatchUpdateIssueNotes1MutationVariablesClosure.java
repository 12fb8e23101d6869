package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the variables of BatchUpdateIssueNotes1Mutation; an optional variable is sent only when it was given.
 */
class BatchUpdateIssueNotes1MutationVariablesClosure implements InputFieldMarshaller {

    final BatchUpdateIssueNotes1Mutation.Variables variables;

    BatchUpdateIssueNotes1MutationVariablesClosure(final BatchUpdateIssueNotes1Mutation.Variables variables) {
        this.variables = variables;
    }

    /**
     * Both variables are written on every call. id0 goes through the NOTEID custom scalar and
     * body0 as a plain string; the keys must match the operation's declared variable names.
     */
    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id0", CustomType.NOTEID, variables.id0);
        writer.writeString("body0", variables.body0);
    }
}
