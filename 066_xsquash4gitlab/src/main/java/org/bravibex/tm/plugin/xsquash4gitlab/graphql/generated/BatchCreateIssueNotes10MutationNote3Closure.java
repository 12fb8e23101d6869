/*
 * Serializes a Note3 into a ResponseWriter as three fields, typename, id and url, each keyed by
 * its descriptor in Note3.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationNote3Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Note3 note3;

  BatchCreateIssueNotes10MutationNote3Closure(final BatchCreateIssueNotes10Mutation.Note3 note3) {
    this.note3 = note3;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes10Mutation.Note3.$responseFields[0], note3.__typename);
    // Slot 1 is cast to ResponseField.CustomTypeField because writeCustom accepts only that type
    // and uses its scalar type to encode id; any other descriptor kind there throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes10Mutation.Note3.$responseFields[1], note3.id);
    writer.writeString(BatchCreateIssueNotes10Mutation.Note3.$responseFields[2], note3.url);
  }
}
