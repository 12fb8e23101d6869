/*
 * Turns one Note5 back into response output. Its __typename, id and url are written against the
 * descriptors at indexes 0, 1 and 2 of Note5.$responseFields, so the array and these calls must
 * keep the same field order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote5Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note5 note;

  BatchCreateIssueNotes18MutationNote5Closure(final BatchCreateIssueNotes18Mutation.Note5 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note5.$responseFields[0], note.__typename);
    // Because writeCustom takes a CustomTypeField, the cast fails at runtime unless Note5's
    // descriptor at index 1 is of that type.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note5.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note5.$responseFields[2], note.url);
  }
}
