/*
 * Serializes one Note7 to a ResponseWriter, writing __typename, id and url under the descriptors
 * at positions 0, 1 and 2 of Note7.$responseFields, so the fixed indexes here have to match that
 * array's order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote7Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note7 note;

  BatchCreateIssueNotes18MutationNote7Closure(final BatchCreateIssueNotes18Mutation.Note7 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note7.$responseFields[0], note.__typename);
    // The cast relies on descriptor 1 being a CustomTypeField; with any other field type it
    // throws, and the url is never written.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note7.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note7.$responseFields[2], note.url);
  }
}
