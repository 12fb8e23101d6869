/*
 * Writes a Note8 taken from the mutation response out through an Apollo ResponseWriter, pairing
 * each value with the descriptor at the same index in Note8.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes16MutationNote8Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes16Mutation.Note8 note8;

  BatchCreateIssueNotes16MutationNote8Closure(final BatchCreateIssueNotes16Mutation.Note8 note8) {
    this.note8 = note8;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes16Mutation.Note8.$responseFields[0], note8.__typename);
    // The id goes through writeCustom rather than writeString, so descriptor 1 must be a
    // CustomTypeField or the cast throws.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes16Mutation.Note8.$responseFields[1], note8.id);
    writer.writeString(BatchCreateIssueNotes16Mutation.Note8.$responseFields[2], note8.url);
  }
}
