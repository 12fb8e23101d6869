/*
 * Writes a Note9 taken from the mutation response out through an Apollo ResponseWriter, pairing
 * each value with the descriptor at the same index in Note9.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes16MutationNote9Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes16Mutation.Note9 note9;

  BatchCreateIssueNotes16MutationNote9Closure(final BatchCreateIssueNotes16Mutation.Note9 note9) {
    this.note9 = note9;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes16Mutation.Note9.$responseFields[0], note9.__typename);
    // Only descriptor 1 is cast; indexes 0 and 2 are plain string fields, so reordering
    // $responseFields would mispair values with their descriptors.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes16Mutation.Note9.$responseFields[1], note9.id);
    writer.writeString(BatchCreateIssueNotes16Mutation.Note9.$responseFields[2], note9.url);
  }
}
