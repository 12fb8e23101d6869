package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the variables of BatchUpdateIssueNotes29Mutation; an optional variable is sent only when it was given.
 */
class BatchUpdateIssueNotes29MutationVariablesClosure implements InputFieldMarshaller {

    final BatchUpdateIssueNotes29Mutation.Variables variables;

    BatchUpdateIssueNotes29MutationVariablesClosure(final BatchUpdateIssueNotes29Mutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
    }
}
