package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note_4 back out; each value goes with the descriptor at the same index of
 * Note_4.$responseFields, so the two orders must agree.
 */
class BatchCreateIssueNotes28MutationNote4Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes28Mutation.Note_4 note;

  BatchCreateIssueNotes28MutationNote4Closure(final BatchCreateIssueNotes28Mutation.Note_4 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_4.$responseFields[0], note.__typename);
    // The id is a custom scalar, so index 1 must stay a CustomTypeField or this cast fails at
    // runtime.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes28Mutation.Note_4.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_4.$responseFields[2], note.url);
  }
}
