/*
 * Writes the eight note inputs of the batch note-creation mutation into an Apollo
 * InputFieldWriter, one id and body pair for each slot from 0 to 7. Each pair goes out under the
 * names id0/body0 through id7/body7, which the writer uses as the input keys, and each slot's id
 * and body are written together.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchCreateIssueNotes8MutationVariablesClosure implements InputFieldMarshaller {
  final BatchCreateIssueNotes8Mutation.Variables variables;

  BatchCreateIssueNotes8MutationVariablesClosure(final BatchCreateIssueNotes8Mutation.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // Ids are passed with the NOTEABLEID custom type, so the writer converts them through that
    // type's mapping instead of writing them as plain strings.
    writer.writeCustom("id0", CustomType.NOTEABLEID, variables.id0);
    // Bodies are written as plain strings, right after the id from the same slot.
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
  }
}
