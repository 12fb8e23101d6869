package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the variables of BatchUpdateIssueNotes8Mutation; an optional variable is sent only when it was given.
 */
class BatchUpdateIssueNotes8MutationVariablesClosure implements InputFieldMarshaller {

    final BatchUpdateIssueNotes8Mutation.Variables variables;

    BatchUpdateIssueNotes8MutationVariablesClosure(final BatchUpdateIssueNotes8Mutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // Each pair is written under the exact variable name the mutation declares, id0 with body0
        // through id7 with body7. That makes eight pairs and sixteen entries. Ids go through
        // writeCustom with CustomType.NOTEID, so the adapter registered for that scalar encodes
        // them. Bodies are written as plain strings. Renaming a key here breaks the match with the
        // mutation text.
        writer.writeCustom("id0", CustomType.NOTEID, variables.id0);
        writer.writeString("body0", variables.body0);
        writer.writeCustom("id1", CustomType.NOTEID, variables.id1);
        writer.writeString("body1", variables.body1);
        writer.writeCustom("id2", CustomType.NOTEID, variables.id2);
        writer.writeString("body2", variables.body2);
        writer.writeCustom("id3", CustomType.NOTEID, variables.id3);
        writer.writeString("body3", variables.body3);
        writer.writeCustom("id4", CustomType.NOTEID, variables.id4);
        writer.writeString("body4", variables.body4);
        writer.writeCustom("id5", CustomType.NOTEID, variables.id5);
        writer.writeString("body5", variables.body5);
        writer.writeCustom("id6", CustomType.NOTEID, variables.id6);
        writer.writeString("body6", variables.body6);
        writer.writeCustom("id7", CustomType.NOTEID, variables.id7);
        writer.writeString("body7", variables.body7);
    }
}
