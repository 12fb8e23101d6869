package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Data back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes8MutationDataClosure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes8Mutation.Data data;

    /**
     * Only the reference is kept, so marshal writes whatever data holds when it runs, not when
     * this object was built.
     */
    BatchCreateIssueNotes8MutationDataClosure(final BatchCreateIssueNotes8Mutation.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each index must match the member written under it. A null member is written as an
        // explicit null rather than skipped, so all eight fields always appear, in $responseFields
        // order.
        writer.writeObject(BatchCreateIssueNotes8Mutation.Data.$responseFields[0], data.m_0 != null ? data.m_0.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes8Mutation.Data.$responseFields[1], data.m_1 != null ? data.m_1.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes8Mutation.Data.$responseFields[2], data.m_2 != null ? data.m_2.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes8Mutation.Data.$responseFields[3], data.m_3 != null ? data.m_3.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes8Mutation.Data.$responseFields[4], data.m_4 != null ? data.m_4.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes8Mutation.Data.$responseFields[5], data.m_5 != null ? data.m_5.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes8Mutation.Data.$responseFields[6], data.m_6 != null ? data.m_6.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes8Mutation.Data.$responseFields[7], data.m_7 != null ? data.m_7.marshaller() : null);
    }
}
