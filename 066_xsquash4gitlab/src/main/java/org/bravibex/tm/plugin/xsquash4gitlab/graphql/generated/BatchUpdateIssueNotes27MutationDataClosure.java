package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Class for serializing data to response data map.
 */
class BatchUpdateIssueNotes27MutationDataClosure implements ResponseFieldMarshaller {
    /**
     * Held by reference and read only when marshal runs, so the written values are those present
     * at that moment.
     */
    final BatchUpdateIssueNotes27Mutation.Data data;

    /**
     * No null check is done here. A null data fails later, with a NullPointerException on the
     * first line of marshal.
     */
    BatchUpdateIssueNotes27MutationDataClosure(final BatchUpdateIssueNotes27Mutation.Data data) {
        this.data = data;
    }

    /**
     * Writes the fields m_0 to m_26 in index order. A null field is still written, with a null
     * marshaller, rather than skipped, so the output keeps an entry for all 27 fields.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        // Index i of $responseFields is paired with field m_i, so the array order and this call
        // order must stay in step. The array needs at least 27 entries (indices 0 to 26), or this
        // throws ArrayIndexOutOfBoundsException.
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[0], data.m_0 != null ? data.m_0.marshaller() : null);
        // The null check before marshaller() keeps an absent field from throwing. A present field
        // hands over its own marshaller, and the writer calls back into it to write that object's
        // fields.
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[1], data.m_1 != null ? data.m_1.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[2], data.m_2 != null ? data.m_2.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[3], data.m_3 != null ? data.m_3.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[4], data.m_4 != null ? data.m_4.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[5], data.m_5 != null ? data.m_5.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[6], data.m_6 != null ? data.m_6.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[7], data.m_7 != null ? data.m_7.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[8], data.m_8 != null ? data.m_8.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[9], data.m_9 != null ? data.m_9.marshaller() : null);
        // From index 10 on the pairing is unchanged: m_10 goes with $responseFields[10], with no
        // offset between field number and array index.
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[10], data.m_10 != null ? data.m_10.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[11], data.m_11 != null ? data.m_11.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[12], data.m_12 != null ? data.m_12.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[13], data.m_13 != null ? data.m_13.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[14], data.m_14 != null ? data.m_14.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[15], data.m_15 != null ? data.m_15.marshaller() : null);
        // An exception from writeObject or from a field's marshaller() ends marshal at that field,
        // so the fields after it are not written.
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[16], data.m_16 != null ? data.m_16.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[17], data.m_17 != null ? data.m_17.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[18], data.m_18 != null ? data.m_18.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[19], data.m_19 != null ? data.m_19.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[20], data.m_20 != null ? data.m_20.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[21], data.m_21 != null ? data.m_21.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[22], data.m_22 != null ? data.m_22.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[23], data.m_23 != null ? data.m_23.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[24], data.m_24 != null ? data.m_24.marshaller() : null);
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[25], data.m_25 != null ? data.m_25.marshaller() : null);
        // Index 26 is the last one written. Any entries past it in $responseFields are ignored by
        // this method.
        writer.writeObject(BatchUpdateIssueNotes27Mutation.Data.$responseFields[26], data.m_26 != null ? data.m_26.marshaller() : null);
    }
}
