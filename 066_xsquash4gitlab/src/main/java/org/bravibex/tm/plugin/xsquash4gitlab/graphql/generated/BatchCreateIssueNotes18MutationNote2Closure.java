/*
 * Serializes one Note2 into a ResponseWriter. Its __typename, id and url are written against
 * Note2.$responseFields[0], [1] and [2] in turn, so those descriptors must be in that order for
 * each value to land under its own field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote2Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note2 note;

  BatchCreateIssueNotes18MutationNote2Closure(final BatchCreateIssueNotes18Mutation.Note2 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note2.$responseFields[0], note.__typename);
    // The cast works only while Note2's descriptor at index 1 is a CustomTypeField; otherwise a
    // ClassCastException is thrown before the id is written.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note2.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note2.$responseFields[2], note.url);
  }
}
