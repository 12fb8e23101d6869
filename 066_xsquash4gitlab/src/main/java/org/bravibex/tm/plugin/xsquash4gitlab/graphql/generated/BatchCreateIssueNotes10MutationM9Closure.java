/*
 * Writes one M_9 value back out through an Apollo ResponseWriter, emitting its typename, its error
 * list and its note in the slot order of M_9.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes10MutationM9Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes10Mutation.M_9 m9;

  BatchCreateIssueNotes10MutationM9Closure(final BatchCreateIssueNotes10Mutation.M_9 m9) {
    this.m9 = m9;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each index must match the order of M_9.$responseFields; shifting one pairs a value with the
    // wrong field descriptor.
    writer.writeString(BatchCreateIssueNotes10Mutation.M_9.$responseFields[0], m9.__typename);
    writer.writeList(BatchCreateIssueNotes10Mutation.M_9.$responseFields[1], m9.errors,
        new BatchCreateIssueNotes10MutationM9Closure1x1(this));
    // A null note becomes a null marshaller rather than being dereferenced, so marshaller() runs
    // only when a note exists.
    writer.writeObject(BatchCreateIssueNotes10Mutation.M_9.$responseFields[2],
        m9.note != null ? m9.note.marshaller() : null);
  }
}
