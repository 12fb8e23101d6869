/*
 * Writes a Note4 object to a ResponseWriter as three fields keyed by $responseFields at positions
 * 0 to 2: __typename, the custom-scalar id, and url.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes40MutationNote4Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes40Mutation.Note4 note;

  BatchCreateIssueNotes40MutationNote4Closure(final BatchCreateIssueNotes40Mutation.Note4 note) {
    this.note = note;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes40Mutation.Note4.$responseFields[0], note.__typename);
    // Index 1 must name a custom-type field, because the cast to ResponseField.CustomTypeField
    // fails at runtime on any other kind.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes40Mutation.Note4.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes40Mutation.Note4.$responseFields[2], note.url);
  }
}
