/*
 * Writes a Note5 result's __typename, id and url into an Apollo ResponseWriter against
 * Note5.$responseFields entries 0 to 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes32MutationNote5Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes32Mutation.Note5 note;

  BatchCreateIssueNotes32MutationNote5Closure(final BatchCreateIssueNotes32Mutation.Note5 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes32Mutation.Note5.$responseFields[0], note.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes32Mutation.Note5.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes32Mutation.Note5.$responseFields[2], note.url);
  }
}
