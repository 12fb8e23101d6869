/*
 * Writes one Note3 to a ResponseWriter field by field. The __typename, id and url use the
 * descriptors at indexes 0, 1 and 2 of Note3.$responseFields, so these hard-coded indexes depend
 * on the layout of that array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote3Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note3 note;

  BatchCreateIssueNotes18MutationNote3Closure(final BatchCreateIssueNotes18Mutation.Note3 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note3.$responseFields[0], note.__typename);
    // The id goes through writeCustom, which needs a CustomTypeField; that makes the cast throw if
    // index 1 holds any other field type.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note3.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note3.$responseFields[2], note.url);
  }
}
