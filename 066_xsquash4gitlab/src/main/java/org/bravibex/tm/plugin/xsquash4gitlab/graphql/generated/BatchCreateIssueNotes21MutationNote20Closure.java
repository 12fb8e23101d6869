/*
 * Serializes one Note20 response object through a ResponseWriter, writing __typename, id and url
 * in that order. Each value uses the matching descriptor at positions 0 to 2 of
 * Note20.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes21MutationNote20Closure implements ResponseFieldMarshaller {
    final BatchCreateIssueNotes21Mutation.Note20 note;

    BatchCreateIssueNotes21MutationNote20Closure(final BatchCreateIssueNotes21Mutation.Note20 note) {
      this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(BatchCreateIssueNotes21Mutation.Note20.$responseFields[0], note.__typename);
      // Only a CustomTypeField is accepted by writeCustom, hence the cast; if position 1 of the
      // array holds another kind, this line throws ClassCastException.
      writer.writeCustom(((ResponseField.CustomTypeField) BatchCreateIssueNotes21Mutation.Note20.$responseFields[1]), note.id);
      writer.writeString(BatchCreateIssueNotes21Mutation.Note20.$responseFields[2], note.url);
    }
  }
