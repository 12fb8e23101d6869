/*
 * Writes a Note2 response object, held from construction, to an Apollo ResponseWriter as its
 * typename, id and url fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote2Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note2 note2;

  BatchCreateIssueNotes14MutationNote2Closure(final BatchCreateIssueNotes14Mutation.Note2 note2) {
    this.note2 = note2;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indexes 0 to 2 select field definitions from Note2.$responseFields, so they must stay
    // aligned with that array's layout.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note2.$responseFields[0], note2.__typename);
    // Casting entry 1 to CustomTypeField routes the id through custom scalar writing, and this
    // fails with ClassCastException if that entry has another type.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note2.$responseFields[1], note2.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note2.$responseFields[2], note2.url);
  }
}
