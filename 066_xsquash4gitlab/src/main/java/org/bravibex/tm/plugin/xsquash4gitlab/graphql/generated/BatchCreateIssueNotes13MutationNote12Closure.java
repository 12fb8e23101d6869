/*
 * Serializes one Note12 response object into an Apollo ResponseWriter by pairing its type name, id
 * and url with the matching descriptors in Note12.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes13MutationNote12Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes13Mutation.Note12 note;

  BatchCreateIssueNotes13MutationNote12Closure(final BatchCreateIssueNotes13Mutation.Note12 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes13Mutation.Note12.$responseFields[0], note.__typename);
    // The id is written with writeCustom, so the cast needs slot 1 of $responseFields to be a
    // custom type field. Any other slot order throws ClassCastException here.
    writer.writeCustom((ResponseField.CustomTypeField)BatchCreateIssueNotes13Mutation.Note12.$responseFields[1], note.id);
    writer.writeString(BatchCreateIssueNotes13Mutation.Note12.$responseFields[2], note.url);
  }
}
