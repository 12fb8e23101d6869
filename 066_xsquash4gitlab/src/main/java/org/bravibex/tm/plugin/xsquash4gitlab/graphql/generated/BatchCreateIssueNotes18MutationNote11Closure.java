/*
 * Serializes one Note11 result into a ResponseWriter by pairing its __typename, id and url with
 * the descriptors at positions 0, 1 and 2 of Note11.$responseFields, so the order of that array
 * must stay in step with these three calls.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote11Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note11 note;

  BatchCreateIssueNotes18MutationNote11Closure(final BatchCreateIssueNotes18Mutation.Note11 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note11.$responseFields[0], note.__typename);
    // The cast throws ClassCastException unless descriptor 1 is a CustomTypeField, which
    // writeCustom needs in order to write the id.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note11.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note11.$responseFields[2], note.url);
  }
}
