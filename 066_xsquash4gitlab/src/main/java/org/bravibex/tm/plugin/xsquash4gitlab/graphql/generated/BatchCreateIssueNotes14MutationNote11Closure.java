/*
 * Writes one Note11 response object, kept from construction, to an Apollo ResponseWriter as the
 * three fields typename, id and url.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote11Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note11 note11;

  BatchCreateIssueNotes14MutationNote11Closure(final BatchCreateIssueNotes14Mutation.Note11 note11) {
    this.note11 = note11;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each index points into Note11.$responseFields, so reordering that array without changing
    // these indexes writes values under the wrong fields.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note11.$responseFields[0], note11.__typename);
    // The id entry is cast to CustomTypeField so it goes through the custom scalar path, and a
    // non-custom field there fails with ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note11.$responseFields[1], note11.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note11.$responseFields[2], note11.url);
  }
}
