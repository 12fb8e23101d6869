/*
 * Writes the mutation's five id and body pairs as input variables, each id under the NOTEABLEID
 * custom type and each body as a string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchCreateIssueNotes5MutationVariablesClosure implements InputFieldMarshaller {
    final BatchCreateIssueNotes5Mutation.Variables variables;

    BatchCreateIssueNotes5MutationVariablesClosure(final BatchCreateIssueNotes5Mutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // Each key is a GraphQL variable name, and pair n takes variables.idn and variables.bodyn,
        // so renaming a key breaks the binding by name.
        writer.writeCustom("id0", CustomType.NOTEABLEID, variables.id0);
        writer.writeString("body0", variables.body0);
        writer.writeCustom("id1", CustomType.NOTEABLEID, variables.id1);
        writer.writeString("body1", variables.body1);
        writer.writeCustom("id2", CustomType.NOTEABLEID, variables.id2);
        writer.writeString("body2", variables.body2);
        writer.writeCustom("id3", CustomType.NOTEABLEID, variables.id3);
        writer.writeString("body3", variables.body3);
        writer.writeCustom("id4", CustomType.NOTEABLEID, variables.id4);
        // Pair 4 is last, and every call writes all five pairs.
        writer.writeString("body4", variables.body4);
    }
}
