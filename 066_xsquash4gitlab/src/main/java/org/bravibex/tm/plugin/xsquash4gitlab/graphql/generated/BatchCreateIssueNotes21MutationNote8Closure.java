/*
 * Copies the __typename, id and url of one Note8 response object into a ResponseWriter, in that
 * order. Each value uses the descriptor at the same index, 0 to 2, of Note8.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes21MutationNote8Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes21Mutation.Note8 note;

    BatchCreateIssueNotes21MutationNote8Closure(final BatchCreateIssueNotes21Mutation.Note8 note) {
      this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(BatchCreateIssueNotes21Mutation.Note8.$responseFields[0], note.__typename);
      // The id is written with writeCustom, which needs a CustomTypeField, so position 1 must hold
      // one or the cast throws ClassCastException.
      writer.writeCustom(((ResponseField.CustomTypeField) BatchCreateIssueNotes21Mutation.Note8.$responseFields[1]), note.id);
      writer.writeString(BatchCreateIssueNotes21Mutation.Note8.$responseFields[2], note.url);
    }
  }
