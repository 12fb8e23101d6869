/*
 * Writes a captured Note6 to a ResponseWriter as three fields: type name, custom-scalar id and
 * url. Positions 0 to 2 of Note6.$responseFields describe them in the same order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes9Mutation.Note6;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes9MutationNote6Closure implements ResponseFieldMarshaller {
  final Note6 note;

  BatchCreateIssueNotes9MutationNote6Closure(final Note6 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(Note6.$responseFields[0], note.__typename);
    // Descriptor 1 is cast because the custom-scalar writer needs a CustomTypeField; keep these
    // indices aligned with the Note6 descriptor array when editing either side.
    writer.writeCustom((ResponseField.CustomTypeField) Note6.$responseFields[1], note.id);
    writer.writeString(Note6.$responseFields[2], note.url);
  }
}
