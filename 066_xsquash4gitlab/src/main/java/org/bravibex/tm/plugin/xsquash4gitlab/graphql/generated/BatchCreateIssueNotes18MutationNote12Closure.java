/*
 * Writes a Note12 back out through a ResponseWriter. Its __typename, id and url are matched by
 * index to entries 0, 1 and 2 of Note12.$responseFields, so reordering that array without changing
 * these calls would pair values with the wrong descriptors.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote12Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note12 note;

  BatchCreateIssueNotes18MutationNote12Closure(final BatchCreateIssueNotes18Mutation.Note12 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note12.$responseFields[0], note.__typename);
    // Descriptor 1 must really be a CustomTypeField, or this cast fails at runtime before anything
    // is written for the id.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note12.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note12.$responseFields[2], note.url);
  }
}
