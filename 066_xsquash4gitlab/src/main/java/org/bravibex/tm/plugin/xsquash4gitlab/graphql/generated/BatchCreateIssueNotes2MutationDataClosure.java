package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Data back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes2MutationDataClosure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes2Mutation.Data data;

    BatchCreateIssueNotes2MutationDataClosure(final BatchCreateIssueNotes2Mutation.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 of Data.$responseFields pairs with m_0 and index 1 with m_1. A null field is
        // written as null instead of calling marshaller() on it.
        writer.writeObject(BatchCreateIssueNotes2Mutation.Data.$responseFields[0], data.m_0 != null ? data.m_0.marshaller() : null);
        writer.writeObject(BatchCreateIssueNotes2Mutation.Data.$responseFields[1], data.m_1 != null ? data.m_1.marshaller() : null);
    }
}
