/*
 * Writes the mutation's input variables to an Apollo InputFieldWriter as fourteen id and body
 * pairs, numbered 0 to 13. Each id goes out as a NOTEABLEID custom scalar and each body as a plain
 * string, under string keys that name the variables.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchCreateIssueNotes14MutationVariablesClosure implements InputFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Variables variables;

  BatchCreateIssueNotes14MutationVariablesClosure(final BatchCreateIssueNotes14Mutation.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // Passing CustomType.NOTEABLEID makes the writer treat the id as that custom scalar instead of
    // a plain string, and every id in this method uses the same type.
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
    // Pair 13 is the last one written, so a variable that exists only in Variables and has no
    // matching write here is never sent.
    writer.writeString("body13", variables.body13);
  }
}
