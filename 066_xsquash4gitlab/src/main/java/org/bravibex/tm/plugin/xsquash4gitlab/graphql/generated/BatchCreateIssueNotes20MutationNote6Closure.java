/*
 * Serializes a Note6 value as a GraphQL response object, looking up each field's descriptor by
 * position in Note6's $responseFields table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes20MutationNote6Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes20Mutation.Note6 note6;

  BatchCreateIssueNotes20MutationNote6Closure(final BatchCreateIssueNotes20Mutation.Note6 note6) {
    this.note6 = note6;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Positions 0 to 2 here must line up with the table. Position 1 must hold a CustomTypeField,
    // since the id is written through writeCustom and the cast is unchecked.
    writer.writeString(BatchCreateIssueNotes20Mutation.Note6.$responseFields[0], note6.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes20Mutation.Note6.$responseFields[1], note6.id);
    writer.writeString(BatchCreateIssueNotes20Mutation.Note6.$responseFields[2], note6.url);
  }
}
