/*
 * Writes a Note4 response object, stored at construction, to an Apollo ResponseWriter as its three
 * fields: typename, id and url.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote4Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note4 note4;

  BatchCreateIssueNotes14MutationNote4Closure(final BatchCreateIssueNotes14Mutation.Note4 note4) {
    this.note4 = note4;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The field definitions are picked from Note4.$responseFields by position, so changing that
    // array's order means changing these indexes.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note4.$responseFields[0], note4.__typename);
    // The cast to CustomTypeField sends the id through custom scalar writing, and a different
    // field kind at index 1 throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note4.$responseFields[1], note4.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note4.$responseFields[2], note4.url);
  }
}
