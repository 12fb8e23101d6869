/*
 * Writes a Note4 value out as a GraphQL response object, matching each of its fields to its entry
 * in Note4's $responseFields table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes20MutationNote4Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes20Mutation.Note4 note4;

  BatchCreateIssueNotes20MutationNote4Closure(final BatchCreateIssueNotes20Mutation.Note4 note4) {
    this.note4 = note4;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Writes follow indices 0 to 2 of the table. The id at slot 1 needs a CustomTypeField entry
    // there, because the cast fails at runtime for any other kind of field.
    writer.writeString(BatchCreateIssueNotes20Mutation.Note4.$responseFields[0], note4.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes20Mutation.Note4.$responseFields[1], note4.id);
    writer.writeString(BatchCreateIssueNotes20Mutation.Note4.$responseFields[2], note4.url);
  }
}
