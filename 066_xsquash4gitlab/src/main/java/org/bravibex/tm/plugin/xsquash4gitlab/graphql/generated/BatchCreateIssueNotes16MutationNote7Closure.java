/*
 * Writes a Note7 taken from the mutation response out through an Apollo ResponseWriter, pairing
 * each value with the descriptor at the same index in Note7.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes16MutationNote7Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes16Mutation.Note7 note7;

  BatchCreateIssueNotes16MutationNote7Closure(final BatchCreateIssueNotes16Mutation.Note7 note7) {
    this.note7 = note7;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The order matters: index 0 is the type name, 1 the id and 2 the url, so each value must sit
    // beside its own descriptor.
    writer.writeString(BatchCreateIssueNotes16Mutation.Note7.$responseFields[0], note7.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes16Mutation.Note7.$responseFields[1], note7.id);
    writer.writeString(BatchCreateIssueNotes16Mutation.Note7.$responseFields[2], note7.url);
  }
}
