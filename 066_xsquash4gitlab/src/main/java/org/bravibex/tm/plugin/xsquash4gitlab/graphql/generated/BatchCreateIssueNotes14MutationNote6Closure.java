/*
 * Writes a Note6 response object, captured at construction, to an Apollo ResponseWriter as its
 * typename, id and url fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote6Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note6 note6;

  BatchCreateIssueNotes14MutationNote6Closure(final BatchCreateIssueNotes14Mutation.Note6 note6) {
    this.note6 = note6;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // These indexes assume the field order of Note6.$responseFields, so the array and these writes
    // must change together.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note6.$responseFields[0], note6.__typename);
    // The id needs a CustomTypeField at index 1 so it can go through custom scalar handling, and
    // any other field type makes the cast throw.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note6.$responseFields[1], note6.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note6.$responseFields[2], note6.url);
  }
}
