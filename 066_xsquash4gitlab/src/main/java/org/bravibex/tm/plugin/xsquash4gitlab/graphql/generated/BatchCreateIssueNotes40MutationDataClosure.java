/*
 * Writes a mutation result object out through an Apollo ResponseWriter, one nested object per
 * response field. The class keeps a BatchCreateIssueNotes40Mutation.Data instance given at
 * construction. When marshal runs, it walks that instance's forty slots m_0 through m_39 in index
 * order and pairs each slot with the response field descriptor at the same position in
 * Data.$responseFields. A non-null slot supplies its own marshaller, so writing recurses into the
 * nested object. A null slot is written with a null marshaller instead.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class BatchCreateIssueNotes40MutationDataClosure implements ResponseFieldMarshaller {
  /**
   * Held by reference and read only when marshal runs, so it must be non-null by then; every write
   * line dereferences it.
   */
  final BatchCreateIssueNotes40Mutation.Data data;

  /**
   * Stores the reference without any check; a null argument only surfaces later, as a
   * NullPointerException inside marshal.
   */
  BatchCreateIssueNotes40MutationDataClosure(BatchCreateIssueNotes40Mutation.Data data) {
    this.data = data;
  }

  /**
   * Makes exactly forty writeObject calls, for indexes 0 to 39, so fields reach the writer in the
   * same order as $responseFields. That array must hold at least forty entries, or the index
   * lookup throws ArrayIndexOutOfBoundsException.
   */
  public void marshal(ResponseWriter writer) {
    // Every line follows one pattern: slot m_i goes to $responseFields[i], and marshaller() is
    // called only when the slot is non-null. For example, if m_0 is null the call becomes
    // writeObject($responseFields[0], null), which avoids a NullPointerException. If m_0 is
    // present, its marshaller writes the nested object's own fields.
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[0], this.data.m_0 != null ? this.data.m_0.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[1], this.data.m_1 != null ? this.data.m_1.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[2], this.data.m_2 != null ? this.data.m_2.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[3], this.data.m_3 != null ? this.data.m_3.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[4], this.data.m_4 != null ? this.data.m_4.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[5], this.data.m_5 != null ? this.data.m_5.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[6], this.data.m_6 != null ? this.data.m_6.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[7], this.data.m_7 != null ? this.data.m_7.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[8], this.data.m_8 != null ? this.data.m_8.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[9], this.data.m_9 != null ? this.data.m_9.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[10], this.data.m_10 != null ? this.data.m_10.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[11], this.data.m_11 != null ? this.data.m_11.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[12], this.data.m_12 != null ? this.data.m_12.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[13], this.data.m_13 != null ? this.data.m_13.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[14], this.data.m_14 != null ? this.data.m_14.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[15], this.data.m_15 != null ? this.data.m_15.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[16], this.data.m_16 != null ? this.data.m_16.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[17], this.data.m_17 != null ? this.data.m_17.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[18], this.data.m_18 != null ? this.data.m_18.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[19], this.data.m_19 != null ? this.data.m_19.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[20], this.data.m_20 != null ? this.data.m_20.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[21], this.data.m_21 != null ? this.data.m_21.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[22], this.data.m_22 != null ? this.data.m_22.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[23], this.data.m_23 != null ? this.data.m_23.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[24], this.data.m_24 != null ? this.data.m_24.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[25], this.data.m_25 != null ? this.data.m_25.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[26], this.data.m_26 != null ? this.data.m_26.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[27], this.data.m_27 != null ? this.data.m_27.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[28], this.data.m_28 != null ? this.data.m_28.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[29], this.data.m_29 != null ? this.data.m_29.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[30], this.data.m_30 != null ? this.data.m_30.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[31], this.data.m_31 != null ? this.data.m_31.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[32], this.data.m_32 != null ? this.data.m_32.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[33], this.data.m_33 != null ? this.data.m_33.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[34], this.data.m_34 != null ? this.data.m_34.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[35], this.data.m_35 != null ? this.data.m_35.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[36], this.data.m_36 != null ? this.data.m_36.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[37], this.data.m_37 != null ? this.data.m_37.marshaller() : null);
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[38], this.data.m_38 != null ? this.data.m_38.marshaller() : null);
    // Index 39 is the last slot written. A further slot in Data would need both a matching line
    // here and a $responseFields entry at its index; without the line, that slot is never written.
    writer.writeObject(BatchCreateIssueNotes40Mutation.Data.$responseFields[39], this.data.m_39 != null ? this.data.m_39.marshaller() : null);
  }
}
