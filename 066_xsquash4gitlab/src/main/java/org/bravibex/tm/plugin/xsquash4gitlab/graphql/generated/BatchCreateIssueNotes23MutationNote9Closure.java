/*
 * Writes one Note9 result back through an Apollo ResponseWriter, emitting its type name, id and
 * url in the order of Note9's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes23MutationNote9Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes23Mutation.Note9 note9;

  BatchCreateIssueNotes23MutationNote9Closure(final BatchCreateIssueNotes23Mutation.Note9 note9) {
    this.note9 = note9;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes23Mutation.Note9.$responseFields[0], note9.__typename);
    // The id is a custom scalar, so its descriptor is cast to CustomTypeField; the cast throws if
    // entry 1 is another field kind.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes23Mutation.Note9.$responseFields[1], note9.id);
    writer.writeString(BatchCreateIssueNotes23Mutation.Note9.$responseFields[2], note9.url);
  }
}
