/*
 * Turns a Note5 value into a GraphQL response object by handing each field, together with its
 * $responseFields descriptor, to the writer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes20MutationNote5Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes20Mutation.Note5 note5;

  BatchCreateIssueNotes20MutationNote5Closure(final BatchCreateIssueNotes20Mutation.Note5 note5) {
    this.note5 = note5;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Typename, id and url are written in descriptor order. Index 1 is cast to CustomTypeField, so
    // reordering the table without updating these indices would break the cast.
    writer.writeString(BatchCreateIssueNotes20Mutation.Note5.$responseFields[0], note5.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes20Mutation.Note5.$responseFields[1], note5.id);
    writer.writeString(BatchCreateIssueNotes20Mutation.Note5.$responseFields[2], note5.url);
  }
}
