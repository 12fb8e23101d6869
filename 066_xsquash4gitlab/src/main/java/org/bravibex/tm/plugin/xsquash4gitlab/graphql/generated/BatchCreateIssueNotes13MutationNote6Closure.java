/*
 * Marshals one Note6 into a ResponseWriter. Its type name, id and url are emitted with the
 * descriptors found at indices 0, 1 and 2 of Note6.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes13MutationNote6Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes13Mutation.Note6 note;

  BatchCreateIssueNotes13MutationNote6Closure(final BatchCreateIssueNotes13Mutation.Note6 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes13Mutation.Note6.$responseFields[0], note.__typename);
    // The cast ties this line to the descriptor order. Slot 1 must stay a CustomTypeField so the
    // id goes through the custom scalar writer.
    writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes13Mutation.Note6.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes13Mutation.Note6.$responseFields[2], note.url);
  }
}
