/*
 * Writes a Note38 object to a ResponseWriter as three fields in the index order of
 * $responseFields: __typename and url are written as strings, and id as a custom scalar.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes40MutationNote38Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes40Mutation.Note38 note;

  BatchCreateIssueNotes40MutationNote38Closure(final BatchCreateIssueNotes40Mutation.Note38 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes40Mutation.Note38.$responseFields[0], note.__typename);
    // If $responseFields[1] is not a CustomTypeField, this cast throws at runtime before url is
    // written.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes40Mutation.Note38.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes40Mutation.Note38.$responseFields[2], note.url);
  }
}
