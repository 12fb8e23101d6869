/*
 * Writes one Note8 response object to a ResponseWriter. It reads the held note's __typename, id
 * and url and pairs them with Note8.$responseFields entries 0, 1 and 2 in that fixed order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes31MutationNote8Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes31Mutation.Note8 note;

  BatchCreateIssueNotes31MutationNote8Closure(final BatchCreateIssueNotes31Mutation.Note8 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes31Mutation.Note8.$responseFields[0], note.__typename);
    // The cast throws ClassCastException if entry 1 is not a CustomTypeField. In that case url is
    // never written.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes31Mutation.Note8.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes31Mutation.Note8.$responseFields[2], note.url);
  }
}
