/*
 * Serializes a Note5 into a ResponseWriter as three fields, typename, id and url, each keyed by
 * its descriptor in Note5.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationNote5Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Note5 note5;

  BatchCreateIssueNotes10MutationNote5Closure(final BatchCreateIssueNotes10Mutation.Note5 note5) {
    this.note5 = note5;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes10Mutation.Note5.$responseFields[0], note5.__typename);
    // Slot 1 is cast to ResponseField.CustomTypeField because writeCustom accepts only that type
    // and uses its scalar type to encode id; any other descriptor kind there throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes10Mutation.Note5.$responseFields[1], note5.id);
    writer.writeString(BatchCreateIssueNotes10Mutation.Note5.$responseFields[2], note5.url);
  }
}
