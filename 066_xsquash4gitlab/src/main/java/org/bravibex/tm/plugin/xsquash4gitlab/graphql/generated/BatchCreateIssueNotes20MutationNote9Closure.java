/*
 * Writes a Note9 value out as a GraphQL response object, pairing its typename, id and url with
 * Note9's $responseFields descriptors.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes20MutationNote9Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes20Mutation.Note9 note9;

  BatchCreateIssueNotes20MutationNote9Closure(final BatchCreateIssueNotes20Mutation.Note9 note9) {
    this.note9 = note9;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Table positions 0 to 2 must match these three writes. Position 1 is cast to CustomTypeField,
    // so it must stay a custom-scalar descriptor or the cast throws.
    writer.writeString(BatchCreateIssueNotes20Mutation.Note9.$responseFields[0], note9.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes20Mutation.Note9.$responseFields[1], note9.id);
    writer.writeString(BatchCreateIssueNotes20Mutation.Note9.$responseFields[2], note9.url);
  }
}
