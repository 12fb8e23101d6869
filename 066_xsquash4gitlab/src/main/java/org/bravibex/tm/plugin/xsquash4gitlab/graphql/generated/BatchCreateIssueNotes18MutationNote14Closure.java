/*
 * Emits the __typename, id and url of one Note14 to a ResponseWriter, each under the descriptor at
 * the same position (0, 1, 2) in Note14.$responseFields, so the indexes here are tied to that
 * array's layout.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes18MutationNote14Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes18Mutation.Note14 note;

  BatchCreateIssueNotes18MutationNote14Closure(final BatchCreateIssueNotes18Mutation.Note14 note) {
    this.note = note;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes18Mutation.Note14.$responseFields[0], note.__typename);
    // The id is the only custom-typed value here; the cast assumes index 1 holds a CustomTypeField
    // and throws ClassCastException otherwise.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes18Mutation.Note14.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes18Mutation.Note14.$responseFields[2], note.url);
  }
}
