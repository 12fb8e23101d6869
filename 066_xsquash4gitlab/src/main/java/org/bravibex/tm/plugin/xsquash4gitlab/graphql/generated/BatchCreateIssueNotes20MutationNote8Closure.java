/*
 * Marshals a Note8 value into a GraphQL response object, writing each field against its positional
 * descriptor in Note8's $responseFields table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes20MutationNote8Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes20Mutation.Note8 note8;

  BatchCreateIssueNotes20MutationNote8Closure(final BatchCreateIssueNotes20Mutation.Note8 note8) {
    this.note8 = note8;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The order is typename, id, url. The cast at index 1 assumes a custom-type descriptor, so
    // shifting entries in the table would misroute values or fail the cast.
    writer.writeString(BatchCreateIssueNotes20Mutation.Note8.$responseFields[0], note8.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes20Mutation.Note8.$responseFields[1], note8.id);
    writer.writeString(BatchCreateIssueNotes20Mutation.Note8.$responseFields[2], note8.url);
  }
}
