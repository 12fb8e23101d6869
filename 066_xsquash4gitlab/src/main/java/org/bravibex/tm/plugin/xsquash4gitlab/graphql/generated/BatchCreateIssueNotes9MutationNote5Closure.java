/*
 * Marshaller for a single Note5 result. It keeps the note it was built with, and on marshal it
 * writes the note's type name, id and url to the ResponseWriter using the matching
 * Note5.$responseFields entries.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes9Mutation.Note5;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes9MutationNote5Closure implements ResponseFieldMarshaller {
  final Note5 note;

  BatchCreateIssueNotes9MutationNote5Closure(final Note5 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(Note5.$responseFields[0], note.__typename);
    // Only the id goes through writeCustom, which takes a CustomTypeField, hence the cast of
    // descriptor 1; the other two fields are plain strings.
    writer.writeCustom((ResponseField.CustomTypeField) Note5.$responseFields[1], note.id);
    writer.writeString(Note5.$responseFields[2], note.url);
  }
}
