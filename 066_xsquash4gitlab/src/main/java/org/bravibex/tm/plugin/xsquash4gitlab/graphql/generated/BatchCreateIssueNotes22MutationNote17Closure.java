/*
 * Turns a stored Note17 back into writer calls: a string for the type name, a custom scalar for
 * the id, and a string for the url. The field descriptors come from Note17's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes22MutationNote17Closure implements ResponseFieldMarshaller {

  final BatchCreateIssueNotes22Mutation.Note17 note;

  BatchCreateIssueNotes22MutationNote17Closure(final BatchCreateIssueNotes22Mutation.Note17 note) {
    this.note = note;
  }

  /**
   * Reads the captured note on each call, so marshalling the same closure twice writes the same
   * three fields twice to whichever writer is passed.
   */
  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes22Mutation.Note17.$responseFields[0], note.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes22Mutation.Note17.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes22Mutation.Note17.$responseFields[2], note.url);
  }
}
