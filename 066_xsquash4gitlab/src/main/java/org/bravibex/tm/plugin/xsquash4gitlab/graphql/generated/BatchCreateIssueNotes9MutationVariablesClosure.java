/*
 * Writes the batch mutation's input variables to an InputFieldWriter as nine pairs, each made of a
 * noteable id and a note body. Each id is written as the NOTEABLEID custom scalar and each body as
 * a string, under the keys id0 to id8 and body0 to body8. The Variables object is captured at
 * construction and read only when marshal runs. If the writer fails, marshal passes its
 * IOException on to the caller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes9Mutation.Variables;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchCreateIssueNotes9MutationVariablesClosure implements InputFieldMarshaller {
  final Variables variables;

  BatchCreateIssueNotes9MutationVariablesClosure(final Variables variables) {
    this.variables = variables;
  }

  /**
   * The key strings are written literally, so renaming a field in Variables leaves the emitted
   * names unchanged. Each idN pairs with bodyN, and adding a tenth note needs one more pair of
   * writes here.
   */
  @Override public void marshal(InputFieldWriter writer) throws IOException {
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
  }
}
