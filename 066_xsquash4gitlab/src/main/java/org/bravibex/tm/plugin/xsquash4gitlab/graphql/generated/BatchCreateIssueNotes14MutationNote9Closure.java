/*
 * Writes one Note9 response object, stored at construction, to an Apollo ResponseWriter as its
 * typename, id and url.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote9Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note9 note9;

  BatchCreateIssueNotes14MutationNote9Closure(final BatchCreateIssueNotes14Mutation.Note9 note9) {
    this.note9 = note9;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Field definitions are read from Note9.$responseFields by position, so these indexes must
    // match that array's layout.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note9.$responseFields[0], note9.__typename);
    // Entry 1 has to be a CustomTypeField, since the id is written as a custom scalar, and any
    // other type there throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note9.$responseFields[1], note9.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note9.$responseFields[2], note9.url);
  }
}
