/*
 * Writes a Note8 response object, kept from construction, to an Apollo ResponseWriter as its
 * typename, id and url fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote8Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note8 note8;

  BatchCreateIssueNotes14MutationNote8Closure(final BatchCreateIssueNotes14Mutation.Note8 note8) {
    this.note8 = note8;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indexes 0 to 2 must keep the same order as Note8.$responseFields so that each value lands
    // under its own field.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note8.$responseFields[0], note8.__typename);
    // The id goes through custom scalar writing only because entry 1 is cast to CustomTypeField,
    // and the cast fails with ClassCastException for any other type.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note8.$responseFields[1], note8.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note8.$responseFields[2], note8.url);
  }
}
