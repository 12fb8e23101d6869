/*
 * Writes a Note7 value out as a GraphQL response object, using Note7's $responseFields descriptors
 * to name each of its three fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes20MutationNote7Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes20Mutation.Note7 note7;

  BatchCreateIssueNotes20MutationNote7Closure(final BatchCreateIssueNotes20Mutation.Note7 note7) {
    this.note7 = note7;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indices 0, 1 and 2 tie each value to its descriptor. Slot 1 is cast to CustomTypeField, and
    // any other field kind there throws ClassCastException.
    writer.writeString(BatchCreateIssueNotes20Mutation.Note7.$responseFields[0], note7.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes20Mutation.Note7.$responseFields[1], note7.id);
    writer.writeString(BatchCreateIssueNotes20Mutation.Note7.$responseFields[2], note7.url);
  }
}
