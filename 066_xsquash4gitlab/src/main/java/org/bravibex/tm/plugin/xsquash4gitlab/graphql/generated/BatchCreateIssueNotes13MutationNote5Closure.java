/*
 * Serializes a Note5 held since construction into an Apollo ResponseWriter. It writes type name,
 * id and url against Note5.$responseFields positions 0 to 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes13MutationNote5Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes13Mutation.Note5 note;

  BatchCreateIssueNotes13MutationNote5Closure(final BatchCreateIssueNotes13Mutation.Note5 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes13Mutation.Note5.$responseFields[0], note.__typename);
    // Writing the id relies on position 1 of $responseFields being a custom type field. If it is
    // not, the cast throws before anything is written for that slot.
    writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes13Mutation.Note5.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes13Mutation.Note5.$responseFields[2], note.url);
  }
}
