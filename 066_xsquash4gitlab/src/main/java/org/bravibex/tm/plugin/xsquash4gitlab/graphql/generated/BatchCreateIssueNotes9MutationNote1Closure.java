/*
 * Writes one Note1 object from the batch note-creation mutation's response to a ResponseWriter by
 * holding the note and emitting its type name, id and url. Each value goes with the matching
 * descriptor in Note1.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes9Mutation.Note1;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes9MutationNote1Closure implements ResponseFieldMarshaller {
  final Note1 note;

  BatchCreateIssueNotes9MutationNote1Closure(final Note1 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(Note1.$responseFields[0], note.__typename);
    // The id is written through the custom-scalar path, so descriptor 1 is cast to
    // CustomTypeField; the three indices must stay in step with the order of
    // Note1.$responseFields.
    writer.writeCustom((ResponseField.CustomTypeField) Note1.$responseFields[1], note.id);
    writer.writeString(Note1.$responseFields[2], note.url);
  }
}
