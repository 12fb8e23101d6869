/*
 * Replays a stored Note8 into a response writer. The id goes through writeCustom, and the other
 * two values go through writeString, each keyed by Note8's field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes22MutationNote8Closure implements ResponseFieldMarshaller {

  final BatchCreateIssueNotes22Mutation.Note8 note;

  BatchCreateIssueNotes22MutationNote8Closure(final BatchCreateIssueNotes22Mutation.Note8 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes22Mutation.Note8.$responseFields[0], note.__typename);
    // Index 1 of Note8's table must be a custom-type field, since the cast to it fails at run time
    // otherwise.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes22Mutation.Note8.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes22Mutation.Note8.$responseFields[2], note.url);
  }
}
