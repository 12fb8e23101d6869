/*
 * Marshals one Note8 by writing its __typename, id and url through a ResponseWriter, each paired
 * with the descriptor at the same index (0, 1, 2) of Note8.$responseFields, so that array's order
 * must be kept.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote8Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note8 note;

  BatchCreateIssueNotes18MutationNote8Closure(final BatchCreateIssueNotes18Mutation.Note8 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note8.$responseFields[0], note.__typename);
    // writeCustom needs a CustomTypeField, so this cast throws ClassCastException if Note8's entry
    // at index 1 is any other type of field.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note8.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note8.$responseFields[2], note.url);
  }
}
