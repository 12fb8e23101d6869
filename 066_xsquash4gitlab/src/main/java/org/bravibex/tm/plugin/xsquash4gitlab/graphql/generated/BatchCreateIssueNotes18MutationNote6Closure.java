/*
 * Writes a single Note6 to a ResponseWriter, taking each of its three values (__typename, id, url)
 * with the descriptor at the same index (0, 1, 2) of Note6.$responseFields. Reordering that array
 * breaks this pairing.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote6Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note6 note;

  BatchCreateIssueNotes18MutationNote6Closure(final BatchCreateIssueNotes18Mutation.Note6 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note6.$responseFields[0], note.__typename);
    // The id alone is custom-typed, and the cast throws ClassCastException unless the descriptor
    // at index 1 is a CustomTypeField.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note6.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note6.$responseFields[2], note.url);
  }
}
