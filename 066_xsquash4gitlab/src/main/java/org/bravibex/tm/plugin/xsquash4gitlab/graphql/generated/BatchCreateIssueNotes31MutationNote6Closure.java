/*
 * Writes one Note6 response object to an Apollo ResponseWriter as __typename, id and url. It reads
 * the keys from Note6.$responseFields positions 0 to 2, so the field order here must match that
 * array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes31MutationNote6Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes31Mutation.Note6 note;

  BatchCreateIssueNotes31MutationNote6Closure(final BatchCreateIssueNotes31Mutation.Note6 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes31Mutation.Note6.$responseFields[0], note.__typename);
    // The id goes through writeCustom so the writer can apply the custom scalar's encoding. The
    // cast fails at run time if position 1 is not a CustomTypeField.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes31Mutation.Note6.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes31Mutation.Note6.$responseFields[2], note.url);
  }
}
