package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note_6 back out; each value uses the descriptor at the same index of
 * Note_6.$responseFields, so their order must stay in step.
 */
class BatchCreateIssueNotes28MutationNote6Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes28Mutation.Note_6 note;

  BatchCreateIssueNotes28MutationNote6Closure(final BatchCreateIssueNotes28Mutation.Note_6 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_6.$responseFields[0], note.__typename);
    // The id goes through the custom-type adapter, so index 1 has to remain a CustomTypeField.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes28Mutation.Note_6.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_6.$responseFields[2], note.url);
  }
}
