/*
 * Writes a single Note16 to a ResponseWriter, reading the descriptors for __typename, id and url
 * from Note16.$responseFields at indexes 0, 1 and 2, so changing that array means changing these
 * indexes too.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote16Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note16 note;

  BatchCreateIssueNotes18MutationNote16Closure(final BatchCreateIssueNotes18Mutation.Note16 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note16.$responseFields[0], note.__typename);
    // Only the id needs the CustomTypeField cast; a descriptor of any other kind at index 1 makes
    // the cast throw ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note16.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note16.$responseFields[2], note.url);
  }
}
