/*
 * Writes one Note24 object into a ResponseWriter. Its __typename, id and url go out in that order,
 * each under the matching entry of Note24's own $responseFields array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes29MutationNote24Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes29Mutation.Note24 note;

  BatchCreateIssueNotes29MutationNote24Closure(final BatchCreateIssueNotes29Mutation.Note24 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes29Mutation.Note24.$responseFields[0], note.__typename);
    // Index 1 must hold a CustomTypeField for the id to go through writeCustom. Any other
    // descriptor type there makes this cast throw, so the url at index 2 is never written.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes29Mutation.Note24.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes29Mutation.Note24.$responseFields[2], note.url);
  }
}
