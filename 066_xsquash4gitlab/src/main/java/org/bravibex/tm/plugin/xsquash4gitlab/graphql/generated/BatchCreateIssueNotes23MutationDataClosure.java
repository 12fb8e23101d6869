/*
 * Writes a BatchCreateIssueNotes23Mutation.Data value back out through an Apollo ResponseWriter,
 * one field at a time. marshal pairs each of the 23 descriptors $responseFields[0] through
 * $responseFields[22] with the member of the same number, m_0 through m_22, on the held data. For
 * every member it passes that member's own marshaller, so each nested object writes its own
 * contents. The data object is supplied at construction and is read only when marshal runs.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes23MutationDataClosure implements ResponseFieldMarshaller {
  /**
   * Kept as a reference; if it is null, marshal throws NullPointerException at its first read of
   * data.m_0, before anything is written.
   */
  final BatchCreateIssueNotes23Mutation.Data data;

  /**
   * Makes no null check and no copy, so a null argument only fails later, inside marshal.
   */
  BatchCreateIssueNotes23MutationDataClosure(final BatchCreateIssueNotes23Mutation.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    // Index and member must match: $responseFields[k] describes the field whose value comes from
    // m_k, so reordering either side writes values under the wrong field. When a member is null, a
    // null marshaller is passed rather than calling marshaller() on null, which would throw
    // NullPointerException.
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[0], data.m_0 != null ? data.m_0.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[1], data.m_1 != null ? data.m_1.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[2], data.m_2 != null ? data.m_2.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[3], data.m_3 != null ? data.m_3.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[4], data.m_4 != null ? data.m_4.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[5], data.m_5 != null ? data.m_5.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[6], data.m_6 != null ? data.m_6.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[7], data.m_7 != null ? data.m_7.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[8], data.m_8 != null ? data.m_8.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[9], data.m_9 != null ? data.m_9.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[10], data.m_10 != null ? data.m_10.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[11], data.m_11 != null ? data.m_11.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[12], data.m_12 != null ? data.m_12.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[13], data.m_13 != null ? data.m_13.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[14], data.m_14 != null ? data.m_14.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[15], data.m_15 != null ? data.m_15.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[16], data.m_16 != null ? data.m_16.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[17], data.m_17 != null ? data.m_17.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[18], data.m_18 != null ? data.m_18.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[19], data.m_19 != null ? data.m_19.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[20], data.m_20 != null ? data.m_20.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[21], data.m_21 != null ? data.m_21.marshaller() : null);
    // Last of the 23 writes, so $responseFields must have at least 23 entries or this index throws
    // ArrayIndexOutOfBoundsException.
    writer.writeObject(BatchCreateIssueNotes23Mutation.Data.$responseFields[22], data.m_22 != null ? data.m_22.marshaller() : null);
  }
}
