/*
 * Writes one Note3 response object, kept since construction, to an Apollo ResponseWriter as the
 * typename, id and url fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote3Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note3 note3;

  BatchCreateIssueNotes14MutationNote3Closure(final BatchCreateIssueNotes14Mutation.Note3 note3) {
    this.note3 = note3;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each index refers to a field definition in Note3.$responseFields, and the index order here
    // matches that array's order.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note3.$responseFields[0], note3.__typename);
    // The id is written as a custom scalar, so entry 1 must be a CustomTypeField, or the cast
    // throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note3.$responseFields[1], note3.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note3.$responseFields[2], note3.url);
  }
}
