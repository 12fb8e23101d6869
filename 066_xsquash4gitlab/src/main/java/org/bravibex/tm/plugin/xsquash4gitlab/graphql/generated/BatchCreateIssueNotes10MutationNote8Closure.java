/*
 * Writes a Note8 out through a ResponseWriter as typename, id and url, taking each field's
 * descriptor from Note8.$responseFields by position.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationNote8Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Note8 note8;

  BatchCreateIssueNotes10MutationNote8Closure(final BatchCreateIssueNotes10Mutation.Note8 note8) {
    this.note8 = note8;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes10Mutation.Note8.$responseFields[0], note8.__typename);
    // The cast to ResponseField.CustomTypeField is required because writeCustom takes only that
    // type, whose scalar type decides how id is encoded; a descriptor of another kind in slot 1
    // throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes10Mutation.Note8.$responseFields[1], note8.id);
    writer.writeString(BatchCreateIssueNotes10Mutation.Note8.$responseFields[2], note8.url);
  }
}
