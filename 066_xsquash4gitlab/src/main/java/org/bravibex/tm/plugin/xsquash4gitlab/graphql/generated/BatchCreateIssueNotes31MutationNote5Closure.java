/*
 * Writes one Note5 response object to an Apollo ResponseWriter in the order __typename, id, url.
 * Each value is keyed by the entry of Note5.$responseFields at positions 0, 1 and 2, so those
 * array positions must keep that order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes31MutationNote5Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes31Mutation.Note5 note;

  BatchCreateIssueNotes31MutationNote5Closure(final BatchCreateIssueNotes31Mutation.Note5 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes31Mutation.Note5.$responseFields[0], note.__typename);
    // The cast works only if position 1 holds a CustomTypeField. Otherwise a ClassCastException is
    // thrown after __typename is already written.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes31Mutation.Note5.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes31Mutation.Note5.$responseFields[2], note.url);
  }
}
