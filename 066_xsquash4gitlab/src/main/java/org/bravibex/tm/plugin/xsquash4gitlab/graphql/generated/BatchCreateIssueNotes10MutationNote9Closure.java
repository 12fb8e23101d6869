/*
 * Serializes a Note9 into a ResponseWriter as three fields, typename, id and url, each keyed by
 * its descriptor in Note9.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationNote9Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Note9 note9;

  BatchCreateIssueNotes10MutationNote9Closure(final BatchCreateIssueNotes10Mutation.Note9 note9) {
    this.note9 = note9;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes10Mutation.Note9.$responseFields[0], note9.__typename);
    // Slot 1 is cast to ResponseField.CustomTypeField because writeCustom accepts only that type
    // and uses its scalar type to encode id; any other descriptor kind there throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes10Mutation.Note9.$responseFields[1], note9.id);
    writer.writeString(BatchCreateIssueNotes10Mutation.Note9.$responseFields[2], note9.url);
  }
}
