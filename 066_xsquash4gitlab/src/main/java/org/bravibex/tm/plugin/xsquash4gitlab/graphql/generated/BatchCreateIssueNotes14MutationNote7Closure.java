/*
 * Writes one Note7 response object, held since construction, to an Apollo ResponseWriter as the
 * three fields typename, id and url.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote7Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note7 note7;

  BatchCreateIssueNotes14MutationNote7Closure(final BatchCreateIssueNotes14Mutation.Note7 note7) {
    this.note7 = note7;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each write takes its field definition from the matching position in Note7.$responseFields,
    // so these indexes depend on that array's order.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note7.$responseFields[0], note7.__typename);
    // Casting entry 1 to CustomTypeField writes the id as a custom scalar, and a non-custom entry
    // there throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note7.$responseFields[1], note7.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note7.$responseFields[2], note7.url);
  }
}
