/*
 * Marshals one Note13 into a ResponseWriter, taking its descriptors from Note13.$responseFields by
 * fixed index: 0 for __typename, 1 for id and 2 for url. The order of that array and the order of
 * these calls must agree.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote13Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note13 note;

  BatchCreateIssueNotes18MutationNote13Closure(final BatchCreateIssueNotes18Mutation.Note13 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note13.$responseFields[0], note.__typename);
    // The id is written through writeCustom, so it depends on the entry at index 1 being a
    // CustomTypeField; any other field type makes the cast throw.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note13.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note13.$responseFields[2], note.url);
  }
}
