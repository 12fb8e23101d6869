/*
 * Writes the variables of a batch mutation that updates note bodies into the request's input
 * object. The marshal method is handed an InputFieldWriter and emits sixty pairs in fixed index
 * order, an id tagged with the NOTEID custom scalar followed by its body string. Every value is
 * read from the Variables instance captured at construction, so whatever that object holds when
 * marshal runs is what gets sent. The method has no branches, and each call writes the full set of
 * 120 fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Serves as the input marshaller for the mutation's variables, so the writer, not this class,
 * decides how each value is encoded on the wire.
 */
class BatchUpdateIssueNotes60MutationVariablesClosure implements InputFieldMarshaller {

  /**
   * Keeps a reference to the variables object rather than copying its values, so later changes to
   * it before marshal runs show up in the output.
   */
  BatchUpdateIssueNotes60MutationVariablesClosure(BatchUpdateIssueNotes60Mutation.Variables variables) {
    this.variables = variables;
  }

  /**
   * Holds the source of all 120 values that marshal writes; marshal only reads it.
   */
  final BatchUpdateIssueNotes60Mutation.Variables variables;

  /**
   * Walks index 0 to 59 in a straight line, writing idN then bodyN each time; an IOException from
   * any write propagates and leaves the fields after it unwritten.
   */
  @Override public void marshal(InputFieldWriter writer) throws IOException {
    // The NOTEID tag lets the writer pick the custom scalar adapter for the id value, while bodies
    // go through writeString as plain text. The keys written here must match the variable names
    // the operation declares, per GraphQL variable binding, so renaming a key on one side alone
    // breaks the request.
    writer.writeCustom("id0", CustomType.NOTEID, variables.id0 );
    writer.writeString("body0", variables.body0);
    writer.writeCustom("id1", CustomType.NOTEID, variables.id1 );
    writer.writeString("body1", variables.body1);
    writer.writeCustom("id2", CustomType.NOTEID, variables.id2 );
    writer.writeString("body2", variables.body2);
    writer.writeCustom("id3", CustomType.NOTEID, variables.id3 );
    writer.writeString("body3", variables.body3);
    writer.writeCustom("id4", CustomType.NOTEID, variables.id4 );
    writer.writeString("body4", variables.body4);
    writer.writeCustom("id5", CustomType.NOTEID, variables.id5 );
    writer.writeString("body5", variables.body5);
    writer.writeCustom("id6", CustomType.NOTEID, variables.id6 );
    writer.writeString("body6", variables.body6);
    writer.writeCustom("id7", CustomType.NOTEID, variables.id7 );
    writer.writeString("body7", variables.body7);
    writer.writeCustom("id8", CustomType.NOTEID, variables.id8 );
    writer.writeString("body8", variables.body8);
    writer.writeCustom("id9", CustomType.NOTEID, variables.id9 );
    writer.writeString("body9", variables.body9);
    // Pair n sits at offsets 2n and 2n+1 of the written sequence. Index 10 is therefore fields 20
    // and 21, after the 20 fields of indices 0 to 9.
    writer.writeCustom("id10", CustomType.NOTEID, variables.id10 );
    writer.writeString("body10", variables.body10);
    writer.writeCustom("id11", CustomType.NOTEID, variables.id11 );
    writer.writeString("body11", variables.body11);
    writer.writeCustom("id12", CustomType.NOTEID, variables.id12 );
    writer.writeString("body12", variables.body12);
    writer.writeCustom("id13", CustomType.NOTEID, variables.id13 );
    writer.writeString("body13", variables.body13);
    writer.writeCustom("id14", CustomType.NOTEID, variables.id14 );
    writer.writeString("body14", variables.body14);
    writer.writeCustom("id15", CustomType.NOTEID, variables.id15 );
    writer.writeString("body15", variables.body15);
    writer.writeCustom("id16", CustomType.NOTEID, variables.id16 );
    writer.writeString("body16", variables.body16);
    writer.writeCustom("id17", CustomType.NOTEID, variables.id17 );
    writer.writeString("body17", variables.body17);
    writer.writeCustom("id18", CustomType.NOTEID, variables.id18 );
    writer.writeString("body18", variables.body18);
    writer.writeCustom("id19", CustomType.NOTEID, variables.id19 );
    writer.writeString("body19", variables.body19);
    // Key suffix and field suffix always match, so id20 comes from variables.id20 and body20 from
    // variables.body20. Pairing a key with another index's field would apply a body to the wrong
    // note.
    writer.writeCustom("id20", CustomType.NOTEID, variables.id20 );
    writer.writeString("body20", variables.body20);
    writer.writeCustom("id21", CustomType.NOTEID, variables.id21 );
    writer.writeString("body21", variables.body21);
    writer.writeCustom("id22", CustomType.NOTEID, variables.id22 );
    writer.writeString("body22", variables.body22);
    writer.writeCustom("id23", CustomType.NOTEID, variables.id23 );
    writer.writeString("body23", variables.body23);
    writer.writeCustom("id24", CustomType.NOTEID, variables.id24 );
    writer.writeString("body24", variables.body24);
    writer.writeCustom("id25", CustomType.NOTEID, variables.id25 );
    writer.writeString("body25", variables.body25);
    writer.writeCustom("id26", CustomType.NOTEID, variables.id26 );
    writer.writeString("body26", variables.body26);
    writer.writeCustom("id27", CustomType.NOTEID, variables.id27 );
    writer.writeString("body27", variables.body27);
    writer.writeCustom("id28", CustomType.NOTEID, variables.id28 );
    writer.writeString("body28", variables.body28);
    writer.writeCustom("id29", CustomType.NOTEID, variables.id29 );
    writer.writeString("body29", variables.body29);
    // Index 30 begins the second half of the sixty pairs. The id and body of one index stay
    // adjacent, so a reader of the output can take them two at a time.
    writer.writeCustom("id30", CustomType.NOTEID, variables.id30 );
    writer.writeString("body30", variables.body30);
    writer.writeCustom("id31", CustomType.NOTEID, variables.id31 );
    writer.writeString("body31", variables.body31);
    writer.writeCustom("id32", CustomType.NOTEID, variables.id32 );
    writer.writeString("body32", variables.body32);
    writer.writeCustom("id33", CustomType.NOTEID, variables.id33 );
    writer.writeString("body33", variables.body33);
    writer.writeCustom("id34", CustomType.NOTEID, variables.id34 );
    writer.writeString("body34", variables.body34);
    writer.writeCustom("id35", CustomType.NOTEID, variables.id35 );
    writer.writeString("body35", variables.body35);
    writer.writeCustom("id36", CustomType.NOTEID, variables.id36 );
    writer.writeString("body36", variables.body36);
    writer.writeCustom("id37", CustomType.NOTEID, variables.id37 );
    writer.writeString("body37", variables.body37);
    writer.writeCustom("id38", CustomType.NOTEID, variables.id38 );
    writer.writeString("body38", variables.body38);
    writer.writeCustom("id39", CustomType.NOTEID, variables.id39 );
    writer.writeString("body39", variables.body39);
    // No line checks for null or skips an index, so an index left unset in the variables is still
    // written, and the writer decides how a null value is emitted.
    writer.writeCustom("id40", CustomType.NOTEID, variables.id40 );
    writer.writeString("body40", variables.body40);
    writer.writeCustom("id41", CustomType.NOTEID, variables.id41 );
    writer.writeString("body41", variables.body41);
    writer.writeCustom("id42", CustomType.NOTEID, variables.id42 );
    writer.writeString("body42", variables.body42);
    writer.writeCustom("id43", CustomType.NOTEID, variables.id43 );
    writer.writeString("body43", variables.body43);
    writer.writeCustom("id44", CustomType.NOTEID, variables.id44 );
    writer.writeString("body44", variables.body44);
    writer.writeCustom("id45", CustomType.NOTEID, variables.id45 );
    writer.writeString("body45", variables.body45);
    writer.writeCustom("id46", CustomType.NOTEID, variables.id46 );
    writer.writeString("body46", variables.body46);
    writer.writeCustom("id47", CustomType.NOTEID, variables.id47 );
    writer.writeString("body47", variables.body47);
    writer.writeCustom("id48", CustomType.NOTEID, variables.id48 );
    writer.writeString("body48", variables.body48);
    writer.writeCustom("id49", CustomType.NOTEID, variables.id49 );
    writer.writeString("body49", variables.body49);
    // Adding or removing a pair means changing this method, the Variables fields and the
    // mutation's declared variables together, since nothing here derives the count.
    writer.writeCustom("id50", CustomType.NOTEID, variables.id50 );
    writer.writeString("body50", variables.body50);
    writer.writeCustom("id51", CustomType.NOTEID, variables.id51 );
    writer.writeString("body51", variables.body51);
    writer.writeCustom("id52", CustomType.NOTEID, variables.id52 );
    writer.writeString("body52", variables.body52);
    writer.writeCustom("id53", CustomType.NOTEID, variables.id53 );
    writer.writeString("body53", variables.body53);
    writer.writeCustom("id54", CustomType.NOTEID, variables.id54 );
    writer.writeString("body54", variables.body54);
    writer.writeCustom("id55", CustomType.NOTEID, variables.id55 );
    writer.writeString("body55", variables.body55);
    writer.writeCustom("id56", CustomType.NOTEID, variables.id56 );
    writer.writeString("body56", variables.body56);
    writer.writeCustom("id57", CustomType.NOTEID, variables.id57 );
    writer.writeString("body57", variables.body57);
    writer.writeCustom("id58", CustomType.NOTEID, variables.id58 );
    writer.writeString("body58", variables.body58);
    // The last pair, index 59, brings the total to 60 ids and 60 bodies, 120 fields written in
    // all.
    writer.writeCustom("id59", CustomType.NOTEID, variables.id59 );
    writer.writeString("body59", variables.body59);
  }
}
