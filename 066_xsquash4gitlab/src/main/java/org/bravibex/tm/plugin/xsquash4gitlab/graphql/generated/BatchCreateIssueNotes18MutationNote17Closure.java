/*
 * Marshals one Note17 by writing __typename, id and url to a ResponseWriter, each against the
 * descriptor at the matching index (0, 1, 2) of Note17.$responseFields, so the order of the array
 * and of these calls must match.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote17Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note17 note;

  BatchCreateIssueNotes18MutationNote17Closure(final BatchCreateIssueNotes18Mutation.Note17 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note17.$responseFields[0], note.__typename);
    // Index 1 has to be a CustomTypeField, because writeCustom takes that type; any other kind of
    // field at that index makes the cast fail.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note17.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note17.$responseFields[2], note.url);
  }
}
