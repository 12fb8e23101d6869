/*
 * Writes the mutation's input variables into an Apollo InputFieldWriter as twelve pairs, each a
 * NOTEABLEID custom value under idN followed by a string under bodyN, with N running from 0 to 11
 * in ascending order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchCreateIssueNotes12MutationVariablesClosure implements InputFieldMarshaller {
  final BatchCreateIssueNotes12Mutation.Variables variables;

  BatchCreateIssueNotes12MutationVariablesClosure(final BatchCreateIssueNotes12Mutation.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // Each key string must match the variable name the mutation's query uses, since values are
    // recorded under these names; the id takes the custom-scalar path and the body is written as a
    // plain string.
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
    // Adding a thirteenth pair would need matching id12 and body12 fields on Variables and two
    // more writes here.
    writer.writeCustom("id10", CustomType.NOTEABLEID, variables.id10);
    writer.writeString("body10", variables.body10);
    writer.writeCustom("id11", CustomType.NOTEABLEID, variables.id11);
    writer.writeString("body11", variables.body11);
  }
}
