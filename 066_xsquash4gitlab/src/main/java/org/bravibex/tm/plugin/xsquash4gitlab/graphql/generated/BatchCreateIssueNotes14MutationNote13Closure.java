/*
 * Writes one Note13 response object, stored at construction, to an Apollo ResponseWriter as its
 * typename, id and url.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes14MutationNote13Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes14Mutation.Note13 note13;

  BatchCreateIssueNotes14MutationNote13Closure(final BatchCreateIssueNotes14Mutation.Note13 note13) {
    this.note13 = note13;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Positions 0 to 2 are tied to the order of Note13.$responseFields, so the two must change
    // together.
    writer.writeString(BatchCreateIssueNotes14Mutation.Note13.$responseFields[0], note13.__typename);
    // Entry 1 must be a CustomTypeField for this cast to succeed, and the id is then written as a
    // custom scalar value rather than a plain string.
    writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes14Mutation.Note13.$responseFields[1], note13.id);
    writer.writeString(BatchCreateIssueNotes14Mutation.Note13.$responseFields[2], note13.url);
  }
}
