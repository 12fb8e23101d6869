package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note_8 back out; each value is tied by index to Note_8.$responseFields, so the order
 * here must follow that array.
 */
class BatchCreateIssueNotes28MutationNote8Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes28Mutation.Note_8 note;

  BatchCreateIssueNotes28MutationNote8Closure(final BatchCreateIssueNotes28Mutation.Note_8 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_8.$responseFields[0], note.__typename);
    // The id is a custom scalar written through its adapter; index 1 must stay a CustomTypeField
    // for this cast.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes28Mutation.Note_8.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_8.$responseFields[2], note.url);
  }
}
