/*
 * Writes a Note3 value out as a GraphQL response object, pairing each of its fields with the
 * matching entry in Note3's $responseFields table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes20MutationNote3Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes20Mutation.Note3 note3;

  BatchCreateIssueNotes20MutationNote3Closure(final BatchCreateIssueNotes20Mutation.Note3 note3) {
    this.note3 = note3;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Writes go in table order 0, 1, 2. Slot 1 is cast to CustomTypeField, so that entry must be
    // declared as a custom-type field, or the cast throws ClassCastException.
    writer.writeString(BatchCreateIssueNotes20Mutation.Note3.$responseFields[0], note3.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes20Mutation.Note3.$responseFields[1], note3.id);
    writer.writeString(BatchCreateIssueNotes20Mutation.Note3.$responseFields[2], note3.url);
  }
}
