/*
 * Writes the captured Note4 to a ResponseWriter, one field per call. Each value is paired by index
 * with its descriptor in Note4.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes13MutationNote4Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes13Mutation.Note4 note;

  BatchCreateIssueNotes13MutationNote4Closure(final BatchCreateIssueNotes13Mutation.Note4 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes13Mutation.Note4.$responseFields[0], note.__typename);
    // The id is the only value sent through writeCustom. That only works while descriptor 1 really
    // is a CustomTypeField, or the cast throws.
    writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes13Mutation.Note4.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes13Mutation.Note4.$responseFields[2], note.url);
  }
}
