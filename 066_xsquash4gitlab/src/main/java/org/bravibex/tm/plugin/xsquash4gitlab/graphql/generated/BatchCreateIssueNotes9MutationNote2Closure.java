/*
 * Marshals a Note2 from the mutation response into a ResponseWriter, pairing each of its three
 * fields with the descriptor at the same position in Note2.$responseFields. The note is captured
 * at construction and read only when marshal runs.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes9Mutation.Note2;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes9MutationNote2Closure implements ResponseFieldMarshaller {
  final Note2 note;

  BatchCreateIssueNotes9MutationNote2Closure(final Note2 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(Note2.$responseFields[0], note.__typename);
    // Descriptor 1 carries the custom scalar for the id, which is why it is cast before
    // writeCustom; reordering $responseFields would misalign these writes.
    writer.writeCustom((ResponseField.CustomTypeField) Note2.$responseFields[1], note.id);
    writer.writeString(Note2.$responseFields[2], note.url);
  }
}
