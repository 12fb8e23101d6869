/*
 * Serializes one Note8 response object through an Apollo ResponseWriter, writing its type name, id
 * and url in that order against the matching entries of Note8.$responseFields, so positions 0 to 2
 * there must describe those same three fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes12MutationNote8Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes12Mutation.Note8 note;

  BatchCreateIssueNotes12MutationNote8Closure(final BatchCreateIssueNotes12Mutation.Note8 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes12Mutation.Note8.$responseFields[0], note.__typename);
    // The cast throws ClassCastException unless entry 1 is a CustomTypeField.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes12Mutation.Note8.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes12Mutation.Note8.$responseFields[2], note.url);
  }
}
