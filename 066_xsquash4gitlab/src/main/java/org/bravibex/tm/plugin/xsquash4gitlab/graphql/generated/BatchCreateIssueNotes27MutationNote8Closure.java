/*
 * Writes one Note8 object to a ResponseWriter as three fields in the order of
 * Note8.$responseFields: the type name as a string, the id as a custom scalar, then the url as a
 * string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes27MutationNote8Closure implements ResponseFieldMarshaller {
   final BatchCreateIssueNotes27Mutation.Note8 note;

   BatchCreateIssueNotes27MutationNote8Closure(final BatchCreateIssueNotes27Mutation.Note8 note) {
      this.note = note;
   }

   public void marshal(ResponseWriter writer) {
      writer.writeString(BatchCreateIssueNotes27Mutation.Note8.$responseFields[0], this.note.__typename);
      // The cast requires slot 1 of Note8.$responseFields to be a CustomTypeField; if it is not,
      // this line throws ClassCastException.
      writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes27Mutation.Note8.$responseFields[1], this.note.id);
      writer.writeString(BatchCreateIssueNotes27Mutation.Note8.$responseFields[2], this.note.url);
   }
}
