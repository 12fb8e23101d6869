/*
 * Writes a Note6 taken from the mutation response out through an Apollo ResponseWriter, pairing
 * each of its three values with the descriptor at the same index in Note6.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes16MutationNote6Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes16Mutation.Note6 note6;

  BatchCreateIssueNotes16MutationNote6Closure(final BatchCreateIssueNotes16Mutation.Note6 note6) {
    this.note6 = note6;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes16Mutation.Note6.$responseFields[0], note6.__typename);
    // writeCustom accepts only a CustomTypeField, so descriptor 1 must be declared as one or this
    // cast fails at run time.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes16Mutation.Note6.$responseFields[1], note6.id);
    writer.writeString(BatchCreateIssueNotes16Mutation.Note6.$responseFields[2], note6.url);
  }
}
