/*
 * Writes one Note10 response object, held since construction, to an Apollo ResponseWriter as its
 * typename, id and url fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote10Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note10 note10;

  BatchCreateIssueNotes14MutationNote10Closure(final BatchCreateIssueNotes14Mutation.Note10 note10) {
    this.note10 = note10;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indexes 0 to 2 must match the layout of Note10.$responseFields, since each write takes its
    // field definition from that array.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note10.$responseFields[0], note10.__typename);
    // Index 1 is cast to CustomTypeField so the id is written as a custom scalar, and any other
    // field type there throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note10.$responseFields[1], note10.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note10.$responseFields[2], note10.url);
  }
}
