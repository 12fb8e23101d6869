/*
 * Writes the mutation's input variables through an InputFieldWriter as eighteen pairs, named
 * id0/body0 through id17/body17. Each id is written as a NOTEABLEID custom value and each body as
 * a string. The name given with each value is the key under which the writer records it, and any
 * IOException from the writer passes straight out of marshal.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchCreateIssueNotes18MutationVariablesClosure implements InputFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Variables variables;

  BatchCreateIssueNotes18MutationVariablesClosure(final BatchCreateIssueNotes18Mutation.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(final InputFieldWriter writer) throws IOException {
    // Pairs are written in index order, id before body, so id0 and body0 come first and id17 and
    // body17 come last, and the written order follows these calls.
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
    // The indexes run from 0 to 17 with no gaps, and each one appears exactly once in an id key
    // and once in a body key, giving eighteen ids and eighteen bodies in all.
    writer.writeString("body17", variables.body17);
  }
}
