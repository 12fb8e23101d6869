/*
 * Emits a Note22 into a response object: __typename at entry 0, the custom-scalar id at entry 1
 * and url at entry 2 of Note22's static $responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes24MutationNote22Closure implements ResponseFieldMarshaller {
  /**
   * Must be non-null when marshal runs, because each write reads a field of it.
   */
  final BatchCreateIssueNotes24Mutation.Note22 note;

  BatchCreateIssueNotes24MutationNote22Closure(final BatchCreateIssueNotes24Mutation.Note22 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes24Mutation.Note22.$responseFields[0], note.__typename);
    // writeCustom takes a CustomTypeField, so entry 1 must be one or this cast fails.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes24Mutation.Note22.$responseFields[1],
        note.id);
    writer.writeString(BatchCreateIssueNotes24Mutation.Note22.$responseFields[2], note.url);
  }
}
