/*
 * Writes an M_9 payload through an Apollo ResponseWriter: its type name, its errors list, then its
 * nested note, each keyed by entries 0 to 2 of M_9's static $responseFields array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes24MutationM9Closure implements ResponseFieldMarshaller {
  final BatchCreateIssueNotes24Mutation.M_9 m9;

  BatchCreateIssueNotes24MutationM9Closure(final BatchCreateIssueNotes24Mutation.M_9 m9) {
    this.m9 = m9;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BatchCreateIssueNotes24Mutation.M_9.$responseFields[0], m9.__typename);
    // Each error item is written by a Closure1x1 built around this instance.
    writer.writeList(BatchCreateIssueNotes24Mutation.M_9.$responseFields[1], m9.errors,
        new BatchCreateIssueNotes24MutationM9Closure1x1(this));
    // A null note is written as a null object, and otherwise the note supplies its own marshaller.
    writer.writeObject(BatchCreateIssueNotes24Mutation.M_9.$responseFields[2],
        m9.note != null ? m9.note.marshaller() : null);
  }
}
