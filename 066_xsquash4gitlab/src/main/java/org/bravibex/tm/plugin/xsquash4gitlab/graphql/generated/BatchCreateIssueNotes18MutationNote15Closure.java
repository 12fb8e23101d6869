/*
 * Turns one Note15 back into response fields. Its __typename, id and url go to a ResponseWriter
 * under the descriptors at indexes 0, 1 and 2 of Note15.$responseFields, which must list those
 * fields in that order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote15Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note15 note;

  BatchCreateIssueNotes18MutationNote15Closure(final BatchCreateIssueNotes18Mutation.Note15 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note15.$responseFields[0], note.__typename);
    // Writing the id through writeCustom relies on descriptor 1 being a CustomTypeField; if it is
    // not, the cast throws and marshalling stops partway.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note15.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note15.$responseFields[2], note.url);
  }
}
