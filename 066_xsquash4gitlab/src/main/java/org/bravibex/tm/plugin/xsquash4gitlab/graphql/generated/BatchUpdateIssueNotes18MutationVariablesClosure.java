/*
 * Writes the variables of the batch note-update mutation into an Apollo input writer, so that they
 * can be sent with the request. The closure holds the Variables object and reads its fields only
 * when marshal is called. Each note gets a pair of entries: an id written through the NOTEID
 * custom scalar, then its body as a string. The pairs run in order from index 0 to 17, which makes
 * 18 note updates per request.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class BatchUpdateIssueNotes18MutationVariablesClosure implements InputFieldMarshaller {
  /**
   * The values come from this object at marshal time, so any change to its fields before that call
   * shows up in what is written.
   */
  final BatchUpdateIssueNotes18Mutation.Variables variables;

  BatchUpdateIssueNotes18MutationVariablesClosure(final BatchUpdateIssueNotes18Mutation.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // The id goes through writeCustom with CustomType.NOTEID rather than writeString, so the
    // custom-scalar handling for note ids encodes it.
    writer.writeCustom("id0", CustomType.NOTEID, variables.id0);
    // The body is sent as an ordinary string under the key matching its id's index, here body0
    // with id0.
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
    // From index 10 on, the keys gain two digits, as in id10 and body10. The pattern does not
    // change.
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
    // This last pair, index 17, closes the fixed set of 18 id and body entries.
    writer.writeCustom("id17", CustomType.NOTEID, variables.id17);
    writer.writeString("body17", variables.body17);
  }
}
