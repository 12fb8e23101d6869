/*
 * Writes the sixteen id and body pairs held by the mutation's Variables into an Apollo
 * InputFieldWriter, so a single request can carry sixteen notes. Each id is written as a custom
 * scalar of type CustomType.NOTEABLEID, and each body is written as a plain string. The keys id0
 * to id15 and body0 to body15 must match the variable names the operation declares.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchCreateIssueNotes16MutationVariablesClosure implements InputFieldMarshaller {
  /**
   * This field holds a reference to the caller's Variables. Its values are read only when marshal
   * runs, not when the closure is built.
   */
  final BatchCreateIssueNotes16Mutation.Variables variables;

  BatchCreateIssueNotes16MutationVariablesClosure(final BatchCreateIssueNotes16Mutation.Variables variables) {
    this.variables = variables;
  }

  /**
   * An IOException from the writer propagates to the caller unchanged. Pairs written before the
   * failure have already gone to the writer, and nothing is retried.
   */
  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // There is no loop and no skipping: every call writes all sixteen pairs in index order, with
    // each id before its body. Supporting another note would need a new id and body in Variables
    // and two more writes here.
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
  }
}
