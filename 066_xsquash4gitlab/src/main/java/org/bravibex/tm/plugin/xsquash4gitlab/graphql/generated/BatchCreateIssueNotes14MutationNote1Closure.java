/*
 * Writes one Note1 response object, captured when constructed, to an Apollo ResponseWriter as the
 * typename, id and url fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote1Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note1 note1;

  BatchCreateIssueNotes14MutationNote1Closure(final BatchCreateIssueNotes14Mutation.Note1 note1) {
    this.note1 = note1;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each write uses the field definition at the same position in Note1.$responseFields, so these
    // indexes depend on that array's order.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note1.$responseFields[0], note1.__typename);
    // The cast makes the id go through the writer's custom scalar handling, and a non-custom entry
    // at index 1 throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note1.$responseFields[1], note1.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note1.$responseFields[2], note1.url);
  }
}
