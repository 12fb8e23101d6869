package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note_5 back out; values are paired by index with Note_5.$responseFields, so both must
 * keep the same order.
 */
class BatchCreateIssueNotes28MutationNote5Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes28Mutation.Note_5 note;

  BatchCreateIssueNotes28MutationNote5Closure(final BatchCreateIssueNotes28Mutation.Note_5 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_5.$responseFields[0], note.__typename);
    // The cast relies on index 1 of Note_5.$responseFields being the custom-type id field.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes28Mutation.Note_5.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_5.$responseFields[2], note.url);
  }
}
