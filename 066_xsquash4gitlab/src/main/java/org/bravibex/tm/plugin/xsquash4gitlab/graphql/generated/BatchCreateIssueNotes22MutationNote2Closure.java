/*
 * Marshals a captured Note2 into a response writer. Its type name, custom-typed id and url map
 * onto indexes 0, 1 and 2 of Note2's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes22MutationNote2Closure implements ResponseFieldMarshaller {

  final BatchCreateIssueNotes22Mutation.Note2 note;

  BatchCreateIssueNotes22MutationNote2Closure(final BatchCreateIssueNotes22Mutation.Note2 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes22Mutation.Note2.$responseFields[0], note.__typename);
    // The id slot is cast to a custom-type field so writeCustom can encode it with that scalar's
    // type. Any other kind at index 1 throws.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes22Mutation.Note2.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes22Mutation.Note2.$responseFields[2], note.url);
  }
}
