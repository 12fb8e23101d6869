/*
 * Serializes one Note3 object of the BatchCreateIssueNotes24Mutation response through an Apollo
 * ResponseWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes24MutationNote3Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes24Mutation.Note3 note;
  
  BatchCreateIssueNotes24MutationNote3Closure(final BatchCreateIssueNotes24Mutation.Note3 note) {
    this.note = note;
  }
  
  /**
   * Pairs __typename, id and url with entries 0, 1 and 2 of Note3.$responseFields, so those
   * entries must stay in that order; the cast on entry 1 throws ClassCastException unless it is a
   * CustomTypeField.
   */
  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes24Mutation.Note3.$responseFields[0], note.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes24Mutation.Note3.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes24Mutation.Note3.$responseFields[2], note.url);
  }
}
