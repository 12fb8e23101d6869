package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note_3 back out; values are matched by index to Note_3.$responseFields, so reordering
 * either side mislabels the fields.
 */
class BatchCreateIssueNotes28MutationNote3Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes28Mutation.Note_3 note;

  BatchCreateIssueNotes28MutationNote3Closure(final BatchCreateIssueNotes28Mutation.Note_3 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_3.$responseFields[0], note.__typename);
    // The cast holds only while index 1 of Note_3.$responseFields is declared as a custom-type
    // field for the id.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes28Mutation.Note_3.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_3.$responseFields[2], note.url);
  }
}
