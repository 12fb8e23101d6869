/*
 * Writes the unnumbered Note response object, held since construction, to an Apollo ResponseWriter
 * as its typename, id and url fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNoteClosure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note note;

  BatchCreateIssueNotes14MutationNoteClosure(final BatchCreateIssueNotes14Mutation.Note note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each index selects the field definition at the same position in Note.$responseFields, so the
    // two orders must stay in step.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note.$responseFields[0], note.__typename);
    // The cast routes the id through custom scalar writing, and it throws ClassCastException if
    // entry 1 is not a CustomTypeField.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note.$responseFields[2], note.url);
  }
}
