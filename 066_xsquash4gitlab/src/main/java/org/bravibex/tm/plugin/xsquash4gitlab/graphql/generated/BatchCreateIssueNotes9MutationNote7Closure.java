/*
 * Turns a Note7 from the mutation response back into response fields. The note is fixed at
 * construction, and marshal pushes __typename, id and url through the ResponseWriter with their
 * Note7.$responseFields descriptors.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes9Mutation.Note7;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes9MutationNote7Closure implements ResponseFieldMarshaller {
  final Note7 note;

  BatchCreateIssueNotes9MutationNote7Closure(final Note7 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(Note7.$responseFields[0], note.__typename);
    // The id is a custom scalar, so its descriptor is cast and written with writeCustom; a
    // mismatch between this index and the array order breaks the cast.
    writer.writeCustom((ResponseField.CustomTypeField) Note7.$responseFields[1], note.id);
    writer.writeString(Note7.$responseFields[2], note.url);
  }
}
