/*
 * Writes the mutation's input variables as ten pairs, idN as a NOTEABLEID custom scalar followed
 * by bodyN as a plain string, for N from 0 to 9. The string passed as each first argument becomes
 * that value's key in the written variables, so renaming one here changes the key that gets sent.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchCreateIssueNotes10MutationVariablesClosure implements InputFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Variables variables;

  BatchCreateIssueNotes10MutationVariablesClosure(final BatchCreateIssueNotes10Mutation.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // Ids go through writeCustom with CustomType.NOTEABLEID so the writer encodes them by that
    // scalar type, which a plain writeString call would bypass.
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
    // Any IOException thrown by the writer propagates out of marshal unchanged, since nothing here
    // catches it.
    writer.writeString("body9", variables.body9);
  }
}
