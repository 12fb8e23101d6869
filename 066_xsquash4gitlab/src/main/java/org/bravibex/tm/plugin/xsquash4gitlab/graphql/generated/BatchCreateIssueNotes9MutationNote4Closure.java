/*
 * Emits a Note4 from the mutation response into a ResponseWriter. The constructor stores the note
 * and marshal writes its type name, id and url against descriptors 0, 1 and 2 of
 * Note4.$responseFields, in that order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes9Mutation.Note4;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes9MutationNote4Closure implements ResponseFieldMarshaller {
  final Note4 note;

  BatchCreateIssueNotes9MutationNote4Closure(final Note4 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(Note4.$responseFields[0], note.__typename);
    // The id field uses a custom scalar type, so its descriptor is cast to CustomTypeField; the
    // cast fails at runtime if the array order ever changes.
    writer.writeCustom((ResponseField.CustomTypeField) Note4.$responseFields[1], note.id);
    writer.writeString(Note4.$responseFields[2], note.url);
  }
}
