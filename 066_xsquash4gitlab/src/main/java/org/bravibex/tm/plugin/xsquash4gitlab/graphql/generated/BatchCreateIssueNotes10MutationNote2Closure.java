/*
 * Writes a Note2 out through a ResponseWriter as typename, id and url, taking each field's
 * descriptor from Note2.$responseFields by position.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationNote2Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Note2 note2;

  BatchCreateIssueNotes10MutationNote2Closure(final BatchCreateIssueNotes10Mutation.Note2 note2) {
    this.note2 = note2;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes10Mutation.Note2.$responseFields[0], note2.__typename);
    // The cast to ResponseField.CustomTypeField is required because writeCustom takes only that
    // type, whose scalar type decides how id is encoded; a descriptor of another kind in slot 1
    // throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes10Mutation.Note2.$responseFields[1], note2.id);
    writer.writeString(BatchCreateIssueNotes10Mutation.Note2.$responseFields[2], note2.url);
  }
}
