package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Data back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes15MutationDataClosure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes15Mutation.Data data;

    BatchCreateIssueNotes15MutationDataClosure(final BatchCreateIssueNotes15Mutation.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each m_N goes to $responseFields[N], 0 through 14 in order. Adding a field in the middle
        // means shifting every later index. A null m_N is written as a null object without
        // building its marshaller.
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[0], data.m_0 != null ? data.m_0.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[1], data.m_1 != null ? data.m_1.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[2], data.m_2 != null ? data.m_2.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[3], data.m_3 != null ? data.m_3.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[4], data.m_4 != null ? data.m_4.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[5], data.m_5 != null ? data.m_5.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[6], data.m_6 != null ? data.m_6.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[7], data.m_7 != null ? data.m_7.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[8], data.m_8 != null ? data.m_8.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[9], data.m_9 != null ? data.m_9.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[10], data.m_10 != null ? data.m_10.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[11], data.m_11 != null ? data.m_11.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[12], data.m_12 != null ? data.m_12.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[13], data.m_13 != null ? data.m_13.marshaller() : null);
        // Index 14 is the last one written, so $responseFields must hold at least 15 entries or
        // this throws ArrayIndexOutOfBoundsException.
        writer.writeObject(BatchCreateIssueNotes15Mutation.Data.$responseFields[14], data.m_14 != null ? data.m_14.marshaller() : null);
    }
}
