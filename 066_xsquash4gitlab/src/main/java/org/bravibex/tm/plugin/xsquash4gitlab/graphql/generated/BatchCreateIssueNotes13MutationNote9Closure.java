/*
 * Marshals one Note9 into an Apollo ResponseWriter. Its type name, id and url are written against
 * the descriptors at positions 0 to 2 of Note9.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes13MutationNote9Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes13Mutation.Note9 note;

  BatchCreateIssueNotes13MutationNote9Closure(final BatchCreateIssueNotes13Mutation.Note9 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes13Mutation.Note9.$responseFields[0], note.__typename);
    // The id is written as a custom scalar, which requires slot 1 of $responseFields to be a
    // CustomTypeField. Otherwise the cast fails at run time.
    writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes13Mutation.Note9.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes13Mutation.Note9.$responseFields[2], note.url);
  }
}
