/*
 * Writes one Note9 back out through a ResponseWriter. Its __typename, id and url go under the
 * descriptors at indexes 0, 1 and 2 of Note9.$responseFields, which ties these indexes to the
 * order of that array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote9Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note9 note;

  BatchCreateIssueNotes18MutationNote9Closure(final BatchCreateIssueNotes18Mutation.Note9 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note9.$responseFields[0], note.__typename);
    // The id is written only if the descriptor at index 1 is a CustomTypeField; any other type
    // makes this cast throw.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note9.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note9.$responseFields[2], note.url);
  }
}
