/*
 * Serializes a Note7 into a ResponseWriter as three fields, typename, id and url, each keyed by
 * its descriptor in Note7.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationNote7Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Note7 note7;

  BatchCreateIssueNotes10MutationNote7Closure(final BatchCreateIssueNotes10Mutation.Note7 note7) {
    this.note7 = note7;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes10Mutation.Note7.$responseFields[0], note7.__typename);
    // Slot 1 is cast to ResponseField.CustomTypeField because writeCustom accepts only that type
    // and uses its scalar type to encode id; any other descriptor kind there throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes10Mutation.Note7.$responseFields[1], note7.id);
    writer.writeString(BatchCreateIssueNotes10Mutation.Note7.$responseFields[2], note7.url);
  }
}
