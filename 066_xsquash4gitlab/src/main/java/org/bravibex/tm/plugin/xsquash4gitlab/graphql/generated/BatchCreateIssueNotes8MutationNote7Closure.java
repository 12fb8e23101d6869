/*
 * Serializes one Note7 from the mutation's response through Apollo's ResponseWriter, writing its
 * type name, id and url against the matching entries of Note7's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes8MutationNote7Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes8Mutation.Note7 note7;

  BatchCreateIssueNotes8MutationNote7Closure(final BatchCreateIssueNotes8Mutation.Note7 note7) {
    this.note7 = note7;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes8Mutation.Note7.$responseFields[0], note7.__typename);
    // Entry 1 is cast to CustomTypeField because the id is a custom scalar and writeCustom takes
    // that field type.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes8Mutation.Note7.$responseFields[1], note7.id);
    writer.writeString(BatchCreateIssueNotes8Mutation.Note7.$responseFields[2], note7.url);
  }
}
