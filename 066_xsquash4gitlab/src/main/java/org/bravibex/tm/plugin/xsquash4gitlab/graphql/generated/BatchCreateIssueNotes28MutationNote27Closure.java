package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note_27 back out as a response object; each value is paired with the field descriptor
 * at the same index of Note_27.$responseFields, so the order here must match that array.
 */
class BatchCreateIssueNotes28MutationNote27Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes28Mutation.Note_27 note;

  BatchCreateIssueNotes28MutationNote27Closure(final BatchCreateIssueNotes28Mutation.Note_27 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_27.$responseFields[0], note.__typename);
    // The id is a custom scalar, so its descriptor is cast to CustomTypeField and written through
    // the custom-type adapter rather than as a plain string.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes28Mutation.Note_27.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes28Mutation.Note_27.$responseFields[2], note.url);
  }
}
