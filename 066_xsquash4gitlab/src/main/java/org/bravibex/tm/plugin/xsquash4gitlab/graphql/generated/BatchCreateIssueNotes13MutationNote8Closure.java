/*
 * Serializes the Note8 given at construction into a ResponseWriter. Type name, id and url are
 * paired with Note8.$responseFields entries 0, 1 and 2 in that order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes13MutationNote8Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes13Mutation.Note8 note;

  BatchCreateIssueNotes13MutationNote8Closure(final BatchCreateIssueNotes13Mutation.Note8 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes13Mutation.Note8.$responseFields[0], note.__typename);
    // Index 1 is cast to CustomTypeField so the id can go through the custom scalar path. That
    // cast breaks if the descriptor order shifts.
    writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes13Mutation.Note8.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes13Mutation.Note8.$responseFields[2], note.url);
  }
}
