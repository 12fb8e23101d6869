/*
 * Serializes a batch mutation result by writing sixty object fields, m_0 through m_59, of a
 * BatchCreateIssueNotes60Mutation.Data into an Apollo ResponseWriter. Each field is paired with
 * the descriptor at the same index of Data.$responseFields, so a value is tied to its response
 * field by position in that array, not by name. The class wraps one Data so the writer can call
 * marshal whenever it is ready, and marshal reads the fields at that moment. A non-null field
 * hands over its own marshaller, which nests serialization one level down, while a null field is
 * passed to the writer as null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Serves as the ResponseFieldMarshaller for a whole Data object and holds no state beyond the
 * wrapped Data, so calling marshal again repeats the same sequence of sixty writes against the
 * Data's current field values.
 */
class BatchCreateIssueNotes60MutationDataClosure implements ResponseFieldMarshaller {
    /**
     * Source of all sixty values; marshal dereferences it on its first write, so a null Data
     * surfaces as a NullPointerException from marshal rather than from the constructor.
     */
    final BatchCreateIssueNotes60Mutation.Data data;

    /**
     * Stores the given reference as is, with no null check and no copy, so marshal sees the fields
     * as they stand when it runs rather than when this object was built.
     */
    BatchCreateIssueNotes60MutationDataClosure(BatchCreateIssueNotes60Mutation.Data data) {
        this.data = data;
    }

    /**
     * Issues exactly one writeObject call per field in ascending index order, 0 to 59, even when
     * every field is null. If the writer or a nested marshaller throws, the sequence stops at that
     * field: earlier fields have already been written and later ones are not.
     */
    public void marshal(ResponseWriter writer) {
        // Every line below repeats this pattern, pairing descriptor k with data.m_k. For example,
        // if m_0 is null the writer receives $responseFields[0] and null; otherwise it receives
        // m_0.marshaller() and can recurse into that object's own fields.
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[0], data.m_0 != null ? data.m_0.marshaller() : null);
        // The null check guards each marshaller() call; without it, any field left null in the
        // Data would throw a NullPointerException and abort the remaining writes.
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[1], data.m_1 != null ? data.m_1.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[2], data.m_2 != null ? data.m_2.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[3], data.m_3 != null ? data.m_3.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[4], data.m_4 != null ? data.m_4.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[5], data.m_5 != null ? data.m_5.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[6], data.m_6 != null ? data.m_6.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[7], data.m_7 != null ? data.m_7.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[8], data.m_8 != null ? data.m_8.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[9], data.m_9 != null ? data.m_9.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[10], data.m_10 != null ? data.m_10.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[11], data.m_11 != null ? data.m_11.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[12], data.m_12 != null ? data.m_12.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[13], data.m_13 != null ? data.m_13.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[14], data.m_14 != null ? data.m_14.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[15], data.m_15 != null ? data.m_15.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[16], data.m_16 != null ? data.m_16.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[17], data.m_17 != null ? data.m_17.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[18], data.m_18 != null ? data.m_18.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[19], data.m_19 != null ? data.m_19.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[20], data.m_20 != null ? data.m_20.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[21], data.m_21 != null ? data.m_21.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[22], data.m_22 != null ? data.m_22.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[23], data.m_23 != null ? data.m_23.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[24], data.m_24 != null ? data.m_24.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[25], data.m_25 != null ? data.m_25.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[26], data.m_26 != null ? data.m_26.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[27], data.m_27 != null ? data.m_27.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[28], data.m_28 != null ? data.m_28.marshaller() : null);
        // Indices must stay aligned. If a descriptor in $responseFields is moved without the
        // matching m_k, that value would be written under the wrong descriptor with no error
        // raised here.
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[29], data.m_29 != null ? data.m_29.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[30], data.m_30 != null ? data.m_30.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[31], data.m_31 != null ? data.m_31.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[32], data.m_32 != null ? data.m_32.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[33], data.m_33 != null ? data.m_33.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[34], data.m_34 != null ? data.m_34.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[35], data.m_35 != null ? data.m_35.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[36], data.m_36 != null ? data.m_36.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[37], data.m_37 != null ? data.m_37.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[38], data.m_38 != null ? data.m_38.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[39], data.m_39 != null ? data.m_39.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[40], data.m_40 != null ? data.m_40.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[41], data.m_41 != null ? data.m_41.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[42], data.m_42 != null ? data.m_42.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[43], data.m_43 != null ? data.m_43.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[44], data.m_44 != null ? data.m_44.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[45], data.m_45 != null ? data.m_45.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[46], data.m_46 != null ? data.m_46.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[47], data.m_47 != null ? data.m_47.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[48], data.m_48 != null ? data.m_48.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[49], data.m_49 != null ? data.m_49.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[50], data.m_50 != null ? data.m_50.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[51], data.m_51 != null ? data.m_51.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[52], data.m_52 != null ? data.m_52.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[53], data.m_53 != null ? data.m_53.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[54], data.m_54 != null ? data.m_54.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[55], data.m_55 != null ? data.m_55.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[56], data.m_56 != null ? data.m_56.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[57], data.m_57 != null ? data.m_57.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[58], data.m_58 != null ? data.m_58.marshaller() : null);
        // The highest index used is 59, so $responseFields must hold at least sixty entries;
        // otherwise this line throws ArrayIndexOutOfBoundsException after the first fifty-nine
        // fields have been written.
        writer.writeObject(BatchCreateIssueNotes60Mutation.Data.$responseFields[59], data.m_59 != null ? data.m_59.marshaller() : null);

    }
}
