/*
 * Writes a Note12 response object, fixed at construction, to an Apollo ResponseWriter as the
 * typename, id and url fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote12Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note12 note12;

  BatchCreateIssueNotes14MutationNote12Closure(final BatchCreateIssueNotes14Mutation.Note12 note12) {
    this.note12 = note12;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The field definitions come from Note12.$responseFields by position, so these indexes must
    // follow that array's order.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note12.$responseFields[0], note12.__typename);
    // The cast sends the id down the custom scalar path, and if entry 1 is not a CustomTypeField
    // the cast throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note12.$responseFields[1], note12.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note12.$responseFields[2], note12.url);
  }
}
