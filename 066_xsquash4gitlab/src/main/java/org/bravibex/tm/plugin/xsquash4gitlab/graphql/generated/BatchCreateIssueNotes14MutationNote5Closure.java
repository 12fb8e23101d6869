/*
 * Writes one Note5 response object, fixed at construction, to an Apollo ResponseWriter as the
 * typename, id and url fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote5Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note5 note5;

  BatchCreateIssueNotes14MutationNote5Closure(final BatchCreateIssueNotes14Mutation.Note5 note5) {
    this.note5 = note5;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Positions 0 to 2 follow Note5.$responseFields, so each value is paired with the field
    // definition at the same index.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note5.$responseFields[0], note5.__typename);
    // Entry 1 is cast so the id is written as a custom scalar, and the cast throws
    // ClassCastException if that entry is not a CustomTypeField.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note5.$responseFields[1], note5.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note5.$responseFields[2], note5.url);
  }
}
