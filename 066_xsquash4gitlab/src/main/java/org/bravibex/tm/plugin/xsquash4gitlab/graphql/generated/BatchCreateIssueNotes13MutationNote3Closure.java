/*
 * Marshals one Note3 result into a ResponseWriter. Type name, id and url are passed along with the
 * Note3.$responseFields descriptors at indices 0, 1 and 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes13MutationNote3Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes13Mutation.Note3 note;

  BatchCreateIssueNotes13MutationNote3Closure(final BatchCreateIssueNotes13Mutation.Note3 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes13Mutation.Note3.$responseFields[0], note.__typename);
    // The cast assumes index 1 describes a custom scalar. If the order of $responseFields changes,
    // this fails at run time instead of writing the id.
    writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes13Mutation.Note3.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes13Mutation.Note3.$responseFields[2], note.url);
  }
}
