package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import static org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data.$responseFields;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes a Data instance out through a ResponseWriter, one object field for each of the 30 members
 * m_0 to m_29.
 */
class BatchCreateIssueNotes30MutationDataClosure implements ResponseFieldMarshaller {
    /**
     * Only the reference is stored. The members are read when marshal runs, so the output shows
     * Data as it is at that moment, not as it was at construction.
     */
    final Data data;

    /**
     * The data argument is not checked here; a null one fails later in marshal with a
     * NullPointerException.
     */
    BatchCreateIssueNotes30MutationDataClosure(final Data data) {
        this.data = data;
    }

    /**
     * Entry i of $responseFields is paired with member m_i. Reordering either side writes a value
     * under the wrong field. The array needs at least 30 entries, or index 29 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        // A null member is passed to the writer as a null object rather than skipped, so the
        // writer gets all 30 fields every time.
        writer.writeObject($responseFields[0], data.m_0 != null ? data.m_0.marshaller() : null);
        // Fields are written in index order. If marshaller() or writeObject throws at member k,
        // fields 0 to k-1 have already reached the writer and stay written.
        writer.writeObject($responseFields[1], data.m_1 != null ? data.m_1.marshaller() : null);
        // Each call passes the member's own marshaller, not the member itself, so that marshaller
        // decides how the nested fields are written.
        writer.writeObject($responseFields[2], data.m_2 != null ? data.m_2.marshaller() : null);
        writer.writeObject($responseFields[3], data.m_3 != null ? data.m_3.marshaller() : null);
        writer.writeObject($responseFields[4], data.m_4 != null ? data.m_4.marshaller() : null);
        writer.writeObject($responseFields[5], data.m_5 != null ? data.m_5.marshaller() : null);
        writer.writeObject($responseFields[6], data.m_6 != null ? data.m_6.marshaller() : null);
        writer.writeObject($responseFields[7], data.m_7 != null ? data.m_7.marshaller() : null);
        writer.writeObject($responseFields[8], data.m_8 != null ? data.m_8.marshaller() : null);
        writer.writeObject($responseFields[9], data.m_9 != null ? data.m_9.marshaller() : null);
        writer.writeObject($responseFields[10], data.m_10 != null ? data.m_10.marshaller() : null);
        writer.writeObject($responseFields[11], data.m_11 != null ? data.m_11.marshaller() : null);
        writer.writeObject($responseFields[12], data.m_12 != null ? data.m_12.marshaller() : null);
        writer.writeObject($responseFields[13], data.m_13 != null ? data.m_13.marshaller() : null);
        writer.writeObject($responseFields[14], data.m_14 != null ? data.m_14.marshaller() : null);
        writer.writeObject($responseFields[15], data.m_15 != null ? data.m_15.marshaller() : null);
        writer.writeObject($responseFields[16], data.m_16 != null ? data.m_16.marshaller() : null);
        writer.writeObject($responseFields[17], data.m_17 != null ? data.m_17.marshaller() : null);
        writer.writeObject($responseFields[18], data.m_18 != null ? data.m_18.marshaller() : null);
        writer.writeObject($responseFields[19], data.m_19 != null ? data.m_19.marshaller() : null);
        writer.writeObject($responseFields[20], data.m_20 != null ? data.m_20.marshaller() : null);
        writer.writeObject($responseFields[21], data.m_21 != null ? data.m_21.marshaller() : null);
        writer.writeObject($responseFields[22], data.m_22 != null ? data.m_22.marshaller() : null);
        writer.writeObject($responseFields[23], data.m_23 != null ? data.m_23.marshaller() : null);
        writer.writeObject($responseFields[24], data.m_24 != null ? data.m_24.marshaller() : null);
        writer.writeObject($responseFields[25], data.m_25 != null ? data.m_25.marshaller() : null);
        writer.writeObject($responseFields[26], data.m_26 != null ? data.m_26.marshaller() : null);
        writer.writeObject($responseFields[27], data.m_27 != null ? data.m_27.marshaller() : null);
        writer.writeObject($responseFields[28], data.m_28 != null ? data.m_28.marshaller() : null);
        // Index 29 is the last member. Adding a member needs a new Data field, a new line here and
        // a $responseFields entry at the same index. $responseFields is imported from Data, so
        // both sides share one array.
        writer.writeObject($responseFields[29], data.m_29 != null ? data.m_29.marshaller() : null);
    }
}
