package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the variables of BatchUpdateIssueNotes30Mutation; an optional variable is sent only when it was given.
 */
class BatchUpdateIssueNotes30MutationVariablesClosure implements InputFieldMarshaller {

    /**
     * Held by reference, so marshal writes the variable values as they stand when it runs, not
     * when this closure is built.
     */
    final BatchUpdateIssueNotes30Mutation.Variables variables;

    BatchUpdateIssueNotes30MutationVariablesClosure(final BatchUpdateIssueNotes30Mutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // Each key string is the variable name in the request and must match the name the mutation
        // declares. Ids are written as the NOTEID custom type and bodies as plain strings. All
        // sixty calls run on every marshal; whether a null value is left out is up to the writer.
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
        writer.writeCustom("id8", CustomType.NOTEID, variables.id8);
        writer.writeString("body8", variables.body8);
        writer.writeCustom("id9", CustomType.NOTEID, variables.id9);
        writer.writeString("body9", variables.body9);
        // From here the keys have two digits, for example id10 with body10. Pair k always pairs
        // key idk with field idk and key bodyk with field bodyk, so a copied line must change both
        // the key and the field.
        writer.writeCustom("id10", CustomType.NOTEID, variables.id10);
        writer.writeString("body10", variables.body10);
        writer.writeCustom("id11", CustomType.NOTEID, variables.id11);
        writer.writeString("body11", variables.body11);
        writer.writeCustom("id12", CustomType.NOTEID, variables.id12);
        writer.writeString("body12", variables.body12);
        writer.writeCustom("id13", CustomType.NOTEID, variables.id13);
        writer.writeString("body13", variables.body13);
        writer.writeCustom("id14", CustomType.NOTEID, variables.id14);
        writer.writeString("body14", variables.body14);
        writer.writeCustom("id15", CustomType.NOTEID, variables.id15);
        writer.writeString("body15", variables.body15);
        writer.writeCustom("id16", CustomType.NOTEID, variables.id16);
        writer.writeString("body16", variables.body16);
        writer.writeCustom("id17", CustomType.NOTEID, variables.id17);
        writer.writeString("body17", variables.body17);
        writer.writeCustom("id18", CustomType.NOTEID, variables.id18);
        writer.writeString("body18", variables.body18);
        writer.writeCustom("id19", CustomType.NOTEID, variables.id19);
        writer.writeString("body19", variables.body19);
        writer.writeCustom("id20", CustomType.NOTEID, variables.id20);
        writer.writeString("body20", variables.body20);
        writer.writeCustom("id21", CustomType.NOTEID, variables.id21);
        writer.writeString("body21", variables.body21);
        writer.writeCustom("id22", CustomType.NOTEID, variables.id22);
        writer.writeString("body22", variables.body22);
        writer.writeCustom("id23", CustomType.NOTEID, variables.id23);
        writer.writeString("body23", variables.body23);
        writer.writeCustom("id24", CustomType.NOTEID, variables.id24);
        writer.writeString("body24", variables.body24);
        writer.writeCustom("id25", CustomType.NOTEID, variables.id25);
        writer.writeString("body25", variables.body25);
        writer.writeCustom("id26", CustomType.NOTEID, variables.id26);
        writer.writeString("body26", variables.body26);
        writer.writeCustom("id27", CustomType.NOTEID, variables.id27);
        writer.writeString("body27", variables.body27);
        writer.writeCustom("id28", CustomType.NOTEID, variables.id28);
        writer.writeString("body28", variables.body28);
        // This is the last pair, index 29, so 30 id/body pairs in all, numbered 0 to 29.
        writer.writeCustom("id29", CustomType.NOTEID, variables.id29);
        writer.writeString("body29", variables.body29);
    }
}
