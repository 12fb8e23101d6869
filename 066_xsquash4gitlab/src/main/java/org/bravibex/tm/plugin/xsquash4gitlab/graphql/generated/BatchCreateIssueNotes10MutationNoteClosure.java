/*
 * Writes a Note out through a ResponseWriter as typename, id and url, taking each field's
 * descriptor from Note.$responseFields by position.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationNoteClosure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Note note;

  BatchCreateIssueNotes10MutationNoteClosure(final BatchCreateIssueNotes10Mutation.Note note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes10Mutation.Note.$responseFields[0], note.__typename);
    // The cast to ResponseField.CustomTypeField is required because writeCustom takes only that
    // type, whose scalar type decides how id is encoded; a descriptor of another kind in slot 1
    // throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes10Mutation.Note.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes10Mutation.Note.$responseFields[2], note.url);
  }
}
