package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the variables of BatchCreateIssueNotes30Mutation; an optional variable is sent only when it was given.
 */
class BatchCreateIssueNotes30MutationVariablesClosure implements InputFieldMarshaller {

    /**
     * This is the only source of values for the marshaller, and the marshaller reads it without
     * changing it.
     */
    final BatchCreateIssueNotes30Mutation.Variables variables;

    BatchCreateIssueNotes30MutationVariablesClosure(final BatchCreateIssueNotes30Mutation.Variables variables) {
        this.variables = variables;
    }

    /**
     * Writes all sixty entries on every call, from id0 and body0 through id29 and body29. Each idN
     * is written as the NOTEABLEID custom scalar and each bodyN as a plain string.
     */
    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // The names written here must match the $idN and $bodyN names declared in the mutation
        // document, or the server cannot bind them to the matching createNote input.
        writer.writeCustom("id0", CustomType.NOTEABLEID, variables.id0);
        writer.writeString("body0", variables.body0);
        writer.writeCustom("id1", CustomType.NOTEABLEID, variables.id1);
        writer.writeString("body1", variables.body1);
        writer.writeCustom("id2", CustomType.NOTEABLEID, variables.id2);
        writer.writeString("body2", variables.body2);
        writer.writeCustom("id3", CustomType.NOTEABLEID, variables.id3);
        writer.writeString("body3", variables.body3);
        writer.writeCustom("id4", CustomType.NOTEABLEID, variables.id4);
        writer.writeString("body4", variables.body4);
        writer.writeCustom("id5", CustomType.NOTEABLEID, variables.id5);
        writer.writeString("body5", variables.body5);
        writer.writeCustom("id6", CustomType.NOTEABLEID, variables.id6);
        writer.writeString("body6", variables.body6);
        writer.writeCustom("id7", CustomType.NOTEABLEID, variables.id7);
        writer.writeString("body7", variables.body7);
        writer.writeCustom("id8", CustomType.NOTEABLEID, variables.id8);
        writer.writeString("body8", variables.body8);
        writer.writeCustom("id9", CustomType.NOTEABLEID, variables.id9);
        writer.writeString("body9", variables.body9);
        writer.writeCustom("id10", CustomType.NOTEABLEID, variables.id10);
        writer.writeString("body10", variables.body10);
        writer.writeCustom("id11", CustomType.NOTEABLEID, variables.id11);
        writer.writeString("body11", variables.body11);
        writer.writeCustom("id12", CustomType.NOTEABLEID, variables.id12);
        writer.writeString("body12", variables.body12);
        writer.writeCustom("id13", CustomType.NOTEABLEID, variables.id13);
        writer.writeString("body13", variables.body13);
        writer.writeCustom("id14", CustomType.NOTEABLEID, variables.id14);
        writer.writeString("body14", variables.body14);
        writer.writeCustom("id15", CustomType.NOTEABLEID, variables.id15);
        writer.writeString("body15", variables.body15);
        writer.writeCustom("id16", CustomType.NOTEABLEID, variables.id16);
        writer.writeString("body16", variables.body16);
        writer.writeCustom("id17", CustomType.NOTEABLEID, variables.id17);
        writer.writeString("body17", variables.body17);
        writer.writeCustom("id18", CustomType.NOTEABLEID, variables.id18);
        writer.writeString("body18", variables.body18);
        writer.writeCustom("id19", CustomType.NOTEABLEID, variables.id19);
        writer.writeString("body19", variables.body19);
        writer.writeCustom("id20", CustomType.NOTEABLEID, variables.id20);
        writer.writeString("body20", variables.body20);
        writer.writeCustom("id21", CustomType.NOTEABLEID, variables.id21);
        writer.writeString("body21", variables.body21);
        writer.writeCustom("id22", CustomType.NOTEABLEID, variables.id22);
        writer.writeString("body22", variables.body22);
        writer.writeCustom("id23", CustomType.NOTEABLEID, variables.id23);
        writer.writeString("body23", variables.body23);
        writer.writeCustom("id24", CustomType.NOTEABLEID, variables.id24);
        writer.writeString("body24", variables.body24);
        writer.writeCustom("id25", CustomType.NOTEABLEID, variables.id25);
        writer.writeString("body25", variables.body25);
        writer.writeCustom("id26", CustomType.NOTEABLEID, variables.id26);
        writer.writeString("body26", variables.body26);
        writer.writeCustom("id27", CustomType.NOTEABLEID, variables.id27);
        writer.writeString("body27", variables.body27);
        writer.writeCustom("id28", CustomType.NOTEABLEID, variables.id28);
        writer.writeString("body28", variables.body28);
        writer.writeCustom("id29", CustomType.NOTEABLEID, variables.id29);
        writer.writeString("body29", variables.body29);
    }
}
