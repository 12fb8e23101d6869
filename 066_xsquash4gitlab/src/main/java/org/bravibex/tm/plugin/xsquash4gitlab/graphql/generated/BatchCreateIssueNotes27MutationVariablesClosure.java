/*
 * Writes the variables of the batch note mutation to an InputFieldWriter as 27 numbered pairs.
 * Each pair is a noteable id, written as the NOTEABLEID custom scalar, followed by its note body,
 * written as a string. The closure holds the Variables object given to its constructor and reads
 * that object's fields only when marshal runs.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Package-private, so only code in this generated package can construct it; it lets the whole
 * Variables object be written through the single InputFieldMarshaller call.
 */
class BatchCreateIssueNotes27MutationVariablesClosure implements InputFieldMarshaller {
   /**
    * The reference passed to the constructor is stored directly, so each marshal call reads that
    * same Variables instance.
    */
   final BatchCreateIssueNotes27Mutation.Variables variables;

   BatchCreateIssueNotes27MutationVariablesClosure(final BatchCreateIssueNotes27Mutation.Variables variables) {
      this.variables = variables;
   }

   /**
    * Emits 54 entries in a fixed order: pair k is written as "id"+k and then "body"+k, for k from
    * 0 to 26. For example, k = 12 writes key "id12" from field id12 and then key "body12" from
    * field body12. An IOException from any write stops the sequence and propagates out of this
    * method, so later pairs are not written.
    */
   public void marshal(InputFieldWriter writer) throws IOException {
      // Each id goes through writeCustom with CustomType.NOTEABLEID, and each body goes through
      // writeString.
      writer.writeCustom("id0", CustomType.NOTEABLEID, this.variables.id0);
      writer.writeString("body0", this.variables.body0);
      writer.writeCustom("id1", CustomType.NOTEABLEID, this.variables.id1);
      writer.writeString("body1", this.variables.body1);
      writer.writeCustom("id2", CustomType.NOTEABLEID, this.variables.id2);
      writer.writeString("body2", this.variables.body2);
      writer.writeCustom("id3", CustomType.NOTEABLEID, this.variables.id3);
      writer.writeString("body3", this.variables.body3);
      writer.writeCustom("id4", CustomType.NOTEABLEID, this.variables.id4);
      writer.writeString("body4", this.variables.body4);
      writer.writeCustom("id5", CustomType.NOTEABLEID, this.variables.id5);
      writer.writeString("body5", this.variables.body5);
      writer.writeCustom("id6", CustomType.NOTEABLEID, this.variables.id6);
      writer.writeString("body6", this.variables.body6);
      writer.writeCustom("id7", CustomType.NOTEABLEID, this.variables.id7);
      writer.writeString("body7", this.variables.body7);
      writer.writeCustom("id8", CustomType.NOTEABLEID, this.variables.id8);
      writer.writeString("body8", this.variables.body8);
      writer.writeCustom("id9", CustomType.NOTEABLEID, this.variables.id9);
      writer.writeString("body9", this.variables.body9);
      writer.writeCustom("id10", CustomType.NOTEABLEID, this.variables.id10);
      writer.writeString("body10", this.variables.body10);
      writer.writeCustom("id11", CustomType.NOTEABLEID, this.variables.id11);
      writer.writeString("body11", this.variables.body11);
      writer.writeCustom("id12", CustomType.NOTEABLEID, this.variables.id12);
      writer.writeString("body12", this.variables.body12);
      writer.writeCustom("id13", CustomType.NOTEABLEID, this.variables.id13);
      writer.writeString("body13", this.variables.body13);
      writer.writeCustom("id14", CustomType.NOTEABLEID, this.variables.id14);
      writer.writeString("body14", this.variables.body14);
      writer.writeCustom("id15", CustomType.NOTEABLEID, this.variables.id15);
      writer.writeString("body15", this.variables.body15);
      writer.writeCustom("id16", CustomType.NOTEABLEID, this.variables.id16);
      writer.writeString("body16", this.variables.body16);
      writer.writeCustom("id17", CustomType.NOTEABLEID, this.variables.id17);
      writer.writeString("body17", this.variables.body17);
      writer.writeCustom("id18", CustomType.NOTEABLEID, this.variables.id18);
      writer.writeString("body18", this.variables.body18);
      writer.writeCustom("id19", CustomType.NOTEABLEID, this.variables.id19);
      writer.writeString("body19", this.variables.body19);
      writer.writeCustom("id20", CustomType.NOTEABLEID, this.variables.id20);
      writer.writeString("body20", this.variables.body20);
      writer.writeCustom("id21", CustomType.NOTEABLEID, this.variables.id21);
      writer.writeString("body21", this.variables.body21);
      writer.writeCustom("id22", CustomType.NOTEABLEID, this.variables.id22);
      writer.writeString("body22", this.variables.body22);
      writer.writeCustom("id23", CustomType.NOTEABLEID, this.variables.id23);
      writer.writeString("body23", this.variables.body23);
      writer.writeCustom("id24", CustomType.NOTEABLEID, this.variables.id24);
      writer.writeString("body24", this.variables.body24);
      writer.writeCustom("id25", CustomType.NOTEABLEID, this.variables.id25);
      writer.writeString("body25", this.variables.body25);
      // Final pair, index 26. Adding or removing a slot means keeping these key strings, the
      // matching Variables fields and the pair count in step.
      writer.writeCustom("id26", CustomType.NOTEABLEID, this.variables.id26);
      writer.writeString("body26", this.variables.body26);
   }
}
