/*
 * Marshals a Note4 by matching its __typename, id and url to the entries at indexes 0, 1 and 2 of
 * Note4.$responseFields and writing each through the ResponseWriter, so the array order governs
 * which value goes under which field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote4Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note4 note;

  BatchCreateIssueNotes18MutationNote4Closure(final BatchCreateIssueNotes18Mutation.Note4 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note4.$responseFields[0], note.__typename);
    // The entry at index 1 has to be a CustomTypeField for this cast to succeed; if it is not,
    // writing stops here with a ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note4.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note4.$responseFields[2], note.url);
  }
}
