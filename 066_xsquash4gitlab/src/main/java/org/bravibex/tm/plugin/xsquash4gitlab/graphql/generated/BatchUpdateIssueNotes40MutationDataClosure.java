/*
 * Writes a BatchUpdateIssueNotes40Mutation.Data response to an Apollo ResponseWriter as forty
 * object fields, m_0 through m_39. Each field is paired by position with the entry of
 * Data.$responseFields at the same index, so slot i of that array must describe m_i. A result that
 * is present supplies its own marshaller, which the writer then uses to write that sub-object. A
 * result that is absent is passed with a null marshaller instead. The closure keeps no state
 * besides the Data it wraps, and marshal does not modify it, so marshal can be called more than
 * once.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Building the closure writes nothing. Fields are written only when a caller invokes marshal with
 * a writer.
 */
class BatchUpdateIssueNotes40MutationDataClosure implements ResponseFieldMarshaller {
  /**
   * The response whose fields are written. marshal reads it on every call, so it must be non-null
   * by then, or the first field access throws NullPointerException.
   */
  final BatchUpdateIssueNotes40Mutation.Data data;

  /**
   * Stores the reference as given, without a copy or a null check.
   */
  BatchUpdateIssueNotes40MutationDataClosure(BatchUpdateIssueNotes40Mutation.Data data) {
    this.data = data;
  }

  /**
   * Writes the fields strictly in index order, 0 to 39, with one writeObject call per field and no
   * early exit. If writeObject throws, the later fields are not written.
   */
  @Override
  public void marshal(ResponseWriter writer) {
    // Every line uses the same pattern. The null test avoids calling marshaller() on a missing
    // result, which would throw. Passing null still makes a writeObject call for that slot, so all
    // forty slots stay in order. Example: if m_0 is null and m_1 is set, slot 0 gets
    // writeObject($responseFields[0], null) and slot 1 gets $responseFields[1] with m_1's
    // marshaller.
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[0], data.m_0 != null ? data.m_0.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[1], data.m_1 != null ? data.m_1.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[2], data.m_2 != null ? data.m_2.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[3], data.m_3 != null ? data.m_3.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[4], data.m_4 != null ? data.m_4.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[5], data.m_5 != null ? data.m_5.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[6], data.m_6 != null ? data.m_6.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[7], data.m_7 != null ? data.m_7.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[8], data.m_8 != null ? data.m_8.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[9], data.m_9 != null ? data.m_9.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[10], data.m_10 != null ? data.m_10.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[11], data.m_11 != null ? data.m_11.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[12], data.m_12 != null ? data.m_12.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[13], data.m_13 != null ? data.m_13.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[14], data.m_14 != null ? data.m_14.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[15], data.m_15 != null ? data.m_15.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[16], data.m_16 != null ? data.m_16.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[17], data.m_17 != null ? data.m_17.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[18], data.m_18 != null ? data.m_18.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[19], data.m_19 != null ? data.m_19.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[20], data.m_20 != null ? data.m_20.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[21], data.m_21 != null ? data.m_21.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[22], data.m_22 != null ? data.m_22.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[23], data.m_23 != null ? data.m_23.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[24], data.m_24 != null ? data.m_24.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[25], data.m_25 != null ? data.m_25.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[26], data.m_26 != null ? data.m_26.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[27], data.m_27 != null ? data.m_27.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[28], data.m_28 != null ? data.m_28.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[29], data.m_29 != null ? data.m_29.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[30], data.m_30 != null ? data.m_30.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[31], data.m_31 != null ? data.m_31.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[32], data.m_32 != null ? data.m_32.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[33], data.m_33 != null ? data.m_33.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[34], data.m_34 != null ? data.m_34.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[35], data.m_35 != null ? data.m_35.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[36], data.m_36 != null ? data.m_36.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[37], data.m_37 != null ? data.m_37.marshaller() : null);
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[38], data.m_38 != null ? data.m_38.marshaller() : null);
    // Index 39 is the fortieth entry. $responseFields needs at least forty elements, or this line
    // throws ArrayIndexOutOfBoundsException.
    writer.writeObject(BatchUpdateIssueNotes40Mutation.Data.$responseFields[39], data.m_39 != null ? data.m_39.marshaller() : null);
  }
}
