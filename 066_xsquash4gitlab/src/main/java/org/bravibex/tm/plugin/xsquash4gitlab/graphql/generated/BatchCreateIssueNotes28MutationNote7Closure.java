package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note_7 back out; values are matched by index to Note_7.$responseFields, so moving a
 * field in one place needs the same move in the other.
 */
class BatchCreateIssueNotes28MutationNote7Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes28Mutation.Note_7 note;

  BatchCreateIssueNotes28MutationNote7Closure(final BatchCreateIssueNotes28Mutation.Note_7 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_7.$responseFields[0], note.__typename);
    // The cast to CustomTypeField holds only while index 1 of Note_7.$responseFields describes the
    // custom id scalar.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes28Mutation.Note_7.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_7.$responseFields[2], note.url);
  }
}
