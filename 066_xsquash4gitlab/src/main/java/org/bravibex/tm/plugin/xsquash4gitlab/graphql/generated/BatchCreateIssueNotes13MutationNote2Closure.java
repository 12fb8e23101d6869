/*
 * Writes a single Note2 object to an Apollo ResponseWriter. Its type name, id and url are each
 * matched by position with an entry in Note2.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes13MutationNote2Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes13Mutation.Note2 note;

  BatchCreateIssueNotes13MutationNote2Closure(final BatchCreateIssueNotes13Mutation.Note2 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes13Mutation.Note2.$responseFields[0], note.__typename);
    // Slot 1 must hold a ResponseField.CustomTypeField for this cast to succeed. The id is then
    // written through the custom scalar path rather than as a plain string.
    writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes13Mutation.Note2.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes13Mutation.Note2.$responseFields[2], note.url);
  }
}
