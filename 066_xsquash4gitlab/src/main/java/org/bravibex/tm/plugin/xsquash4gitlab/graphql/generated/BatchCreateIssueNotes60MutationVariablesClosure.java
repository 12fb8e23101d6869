/*
 * Writes the variables of a batch mutation into an InputFieldWriter as sixty note slots in a fixed
 * order. The constructor keeps a reference to a Variables instance. marshal then reads that
 * instance's id and body fields index by index, writing each id through the NOTEABLEID custom type
 * and each body as a plain string. The only state is that reference, and marshal does not change
 * it, so every call writes the same 120 field names in the same order, with whatever values the
 * Variables hold at that moment.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Package-private, so only code in this package can create it; it is used through the
 * InputFieldMarshaller interface, whose marshal method drives all output.
 */
class BatchCreateIssueNotes60MutationVariablesClosure implements InputFieldMarshaller {
  /**
   * Read on every marshal call rather than copied, so later changes to the Variables fields show
   * up in the next marshal; final only pins which Variables object is used.
   */
  final BatchCreateIssueNotes60Mutation.Variables variables;

  /**
   * Stores the argument as given, with no null check here; a null Variables would surface as a
   * NullPointerException at the first field read in marshal.
   */
  BatchCreateIssueNotes60MutationVariablesClosure(BatchCreateIssueNotes60Mutation.Variables variables) {
    this.variables = variables;
  }

  /**
   * Writes slots 0 through 59 in ascending order, each as an id followed by its body. Writes run
   * one after another, so an IOException from the writer stops the loop-free sequence where it is
   * thrown: fields before it have been written and fields after it have not.
   */
  @Override public void marshal(InputFieldWriter writer) throws IOException {
    // The first argument is the field name the writer records, so it must keep matching the
    // variable name expected on the other side; the custom type tells the writer how to encode the
    // id value rather than sending it as a bare string.
    writer.writeCustom("id0", CustomType.NOTEABLEID, variables.id0);
    // Bodies go through writeString with no conversion, so the text of variables.body0 is passed
    // exactly as held.
    writer.writeString("body0", variables.body0);

    // Each later slot repeats the slot 0 pattern with its index in both the name and the field;
    // for example slot 1 writes "id1" from variables.id1 and then "body1" from variables.body1.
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

    // The field name, the Variables field and the index must all agree; a slip such as writing
    // "id14" from variables.id15 would compile and run but send the wrong note target.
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

    // Slot 30 traced: writeCustom("id30", NOTEABLEID, variables.id30), then writeString("body30",
    // variables.body30), placing it after slot 29's body and before slot 31's id.
    writer.writeCustom("id30", CustomType.NOTEABLEID, variables.id30);
    writer.writeString("body30", variables.body30);

    writer.writeCustom("id31", CustomType.NOTEABLEID, variables.id31);
    writer.writeString("body31", variables.body31);

    writer.writeCustom("id32", CustomType.NOTEABLEID, variables.id32);
    writer.writeString("body32", variables.body32);

    writer.writeCustom("id33", CustomType.NOTEABLEID, variables.id33);
    writer.writeString("body33", variables.body33);

    writer.writeCustom("id34", CustomType.NOTEABLEID, variables.id34);
    writer.writeString("body34", variables.body34);

    writer.writeCustom("id35", CustomType.NOTEABLEID, variables.id35);
    writer.writeString("body35", variables.body35);

    writer.writeCustom("id36", CustomType.NOTEABLEID, variables.id36);
    writer.writeString("body36", variables.body36);

    writer.writeCustom("id37", CustomType.NOTEABLEID, variables.id37);
    writer.writeString("body37", variables.body37);

    writer.writeCustom("id38", CustomType.NOTEABLEID, variables.id38);
    writer.writeString("body38", variables.body38);

    writer.writeCustom("id39", CustomType.NOTEABLEID, variables.id39);
    writer.writeString("body39", variables.body39);

    writer.writeCustom("id40", CustomType.NOTEABLEID, variables.id40);
    writer.writeString("body40", variables.body40);

    writer.writeCustom("id41", CustomType.NOTEABLEID, variables.id41);
    writer.writeString("body41", variables.body41);

    writer.writeCustom("id42", CustomType.NOTEABLEID, variables.id42);
    writer.writeString("body42", variables.body42);

    writer.writeCustom("id43", CustomType.NOTEABLEID, variables.id43);
    writer.writeString("body43", variables.body43);

    writer.writeCustom("id44", CustomType.NOTEABLEID, variables.id44);
    writer.writeString("body44", variables.body44);

    writer.writeCustom("id45", CustomType.NOTEABLEID, variables.id45);
    writer.writeString("body45", variables.body45);

    writer.writeCustom("id46", CustomType.NOTEABLEID, variables.id46);
    writer.writeString("body46", variables.body46);

    writer.writeCustom("id47", CustomType.NOTEABLEID, variables.id47);
    writer.writeString("body47", variables.body47);

    writer.writeCustom("id48", CustomType.NOTEABLEID, variables.id48);
    writer.writeString("body48", variables.body48);

    writer.writeCustom("id49", CustomType.NOTEABLEID, variables.id49);
    writer.writeString("body49", variables.body49);

    // Indices run consecutively with no gaps, so adding or removing a slot means changing the
    // Variables fields and these pairs together.
    writer.writeCustom("id50", CustomType.NOTEABLEID, variables.id50);
    writer.writeString("body50", variables.body50);

    writer.writeCustom("id51", CustomType.NOTEABLEID, variables.id51);
    writer.writeString("body51", variables.body51);

    writer.writeCustom("id52", CustomType.NOTEABLEID, variables.id52);
    writer.writeString("body52", variables.body52);

    writer.writeCustom("id53", CustomType.NOTEABLEID, variables.id53);
    writer.writeString("body53", variables.body53);

    writer.writeCustom("id54", CustomType.NOTEABLEID, variables.id54);
    writer.writeString("body54", variables.body54);

    writer.writeCustom("id55", CustomType.NOTEABLEID, variables.id55);
    writer.writeString("body55", variables.body55);

    writer.writeCustom("id56", CustomType.NOTEABLEID, variables.id56);
    writer.writeString("body56", variables.body56);

    writer.writeCustom("id57", CustomType.NOTEABLEID, variables.id57);
    writer.writeString("body57", variables.body57);

    writer.writeCustom("id58", CustomType.NOTEABLEID, variables.id58);
    writer.writeString("body58", variables.body58);

    // Final slot, index 59, which makes sixty id/body pairs and 120 writes in total; nothing is
    // written after the body59 string.
    writer.writeCustom("id59", CustomType.NOTEABLEID, variables.id59);
    writer.writeString("body59", variables.body59);

  }
}
