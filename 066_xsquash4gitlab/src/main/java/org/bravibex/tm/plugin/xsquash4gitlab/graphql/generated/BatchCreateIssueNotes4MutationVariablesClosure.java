/*
 * Turns the batch mutation's variables into GraphQL input fields: four pairs, each a note target
 * id written as a NOTEABLEID custom scalar and the note body written as a string. The marshaller
 * keeps only the Variables it was built with and reads them when marshal is called.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchCreateIssueNotes4MutationVariablesClosure implements InputFieldMarshaller {
    final BatchCreateIssueNotes4Mutation.Variables variables;

    BatchCreateIssueNotes4MutationVariablesClosure(final BatchCreateIssueNotes4Mutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // Keys must match the variable names the mutation declares, since GraphQL binds variables
        // by name. Any IOException from the writer propagates to the caller.
        writer.writeCustom("id0", CustomType.NOTEABLEID, variables.id0);
        writer.writeString("body0", variables.body0);
        writer.writeCustom("id1", CustomType.NOTEABLEID, variables.id1);
        writer.writeString("body1", variables.body1);
        writer.writeCustom("id2", CustomType.NOTEABLEID, variables.id2);
        writer.writeString("body2", variables.body2);
        writer.writeCustom("id3", CustomType.NOTEABLEID, variables.id3);
        writer.writeString("body3", variables.body3);
    }
}
