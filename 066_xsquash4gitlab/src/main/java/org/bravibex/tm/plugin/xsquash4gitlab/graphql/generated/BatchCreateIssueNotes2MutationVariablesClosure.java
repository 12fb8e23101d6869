package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the variables of BatchCreateIssueNotes2Mutation; an optional variable is sent only when it was given.
 */
class BatchCreateIssueNotes2MutationVariablesClosure implements InputFieldMarshaller {

    final BatchCreateIssueNotes2Mutation.Variables variables;

    BatchCreateIssueNotes2MutationVariablesClosure(final BatchCreateIssueNotes2Mutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // The keys id0, body0, id1 and body1 must match the $-variable names in the mutation's
        // document. Ids go through the CustomType.NOTEABLEID adapter and bodies as plain strings.
        // Each call writes all four.
        writer.writeCustom("id0", CustomType.NOTEABLEID, variables.id0);
        writer.writeString("body0", variables.body0);
        writer.writeCustom("id1", CustomType.NOTEABLEID, variables.id1);
        writer.writeString("body1", variables.body1);
    }
}
