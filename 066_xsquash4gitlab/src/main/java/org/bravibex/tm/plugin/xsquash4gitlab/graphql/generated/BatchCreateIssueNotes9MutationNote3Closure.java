/*
 * Serializes a captured Note3 into a ResponseWriter: first the GraphQL type name, then its
 * custom-scalar id, then its url. Each write uses the Note3.$responseFields descriptor at the same
 * index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes9Mutation.Note3;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes9MutationNote3Closure implements ResponseFieldMarshaller {
  final Note3 note;

  BatchCreateIssueNotes9MutationNote3Closure(final Note3 note) {
    this.note = note;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(Note3.$responseFields[0], note.__typename);
    // Index 1 must be a CustomTypeField for this cast to succeed, since the id is written as a
    // custom scalar and not as a plain string.
    writer.writeCustom((ResponseField.CustomTypeField) Note3.$responseFields[1], note.id);
    writer.writeString(Note3.$responseFields[2], note.url);
  }
}
