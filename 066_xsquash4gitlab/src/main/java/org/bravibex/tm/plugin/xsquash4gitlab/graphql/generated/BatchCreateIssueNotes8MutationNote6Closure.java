/*
 * Serializes one Note6 from the mutation's response through Apollo's ResponseWriter, writing its
 * type name, id and url against the matching entries of Note6's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes8MutationNote6Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes8Mutation.Note6 note6;

  BatchCreateIssueNotes8MutationNote6Closure(final BatchCreateIssueNotes8Mutation.Note6 note6) {
    this.note6 = note6;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes8Mutation.Note6.$responseFields[0], note6.__typename);
    // Entry 1 is cast to CustomTypeField because the id is a custom scalar and writeCustom takes
    // that field type.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes8Mutation.Note6.$responseFields[1], note6.id);
    writer.writeString(BatchCreateIssueNotes8Mutation.Note6.$responseFields[2], note6.url);
  }
}
