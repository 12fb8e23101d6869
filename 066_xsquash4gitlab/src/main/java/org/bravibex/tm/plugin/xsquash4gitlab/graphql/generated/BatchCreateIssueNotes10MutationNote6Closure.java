/*
 * Writes a Note6 out through a ResponseWriter as typename, id and url, taking each field's
 * descriptor from Note6.$responseFields by position.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationNote6Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.Note6 note6;

  BatchCreateIssueNotes10MutationNote6Closure(final BatchCreateIssueNotes10Mutation.Note6 note6) {
    this.note6 = note6;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes10Mutation.Note6.$responseFields[0], note6.__typename);
    // The cast to ResponseField.CustomTypeField is required because writeCustom takes only that
    // type, whose scalar type decides how id is encoded; a descriptor of another kind in slot 1
    // throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes10Mutation.Note6.$responseFields[1], note6.id);
    writer.writeString(BatchCreateIssueNotes10Mutation.Note6.$responseFields[2], note6.url);
  }
}
