/*
 * Writes a Note7 result to an Apollo ResponseWriter. Each of its type name, id and url is matched
 * by position with Note7.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes13MutationNote7Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes13Mutation.Note7 note;

  BatchCreateIssueNotes13MutationNote7Closure(final BatchCreateIssueNotes13Mutation.Note7 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes13Mutation.Note7.$responseFields[0], note.__typename);
    // The id uses writeCustom, which needs the CustomTypeField cast. Reordering $responseFields so
    // slot 1 holds another kind of field would throw ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes13Mutation.Note7.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes13Mutation.Note7.$responseFields[2], note.url);
  }
}
