/*
 * Serializes a Note1 into a ResponseWriter as three fields, typename, id and url, each keyed by
 * its descriptor in Note1.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationNote1Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Note1 note1;

  BatchCreateIssueNotes10MutationNote1Closure(final BatchCreateIssueNotes10Mutation.Note1 note1) {
    this.note1 = note1;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes10Mutation.Note1.$responseFields[0], note1.__typename);
    // Slot 1 is cast to ResponseField.CustomTypeField because writeCustom accepts only that type
    // and uses its scalar type to encode id; any other descriptor kind there throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes10Mutation.Note1.$responseFields[1], note1.id);
    writer.writeString(BatchCreateIssueNotes10Mutation.Note1.$responseFields[2], note1.url);
  }
}
