package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Data back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes1MutationDataClosure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes1Mutation.Data data;

    BatchUpdateIssueNotes1MutationDataClosure(final BatchUpdateIssueNotes1Mutation.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 of $responseFields must stay the slot for m_0; a null m_0 is written as null
        // rather than skipped, and marshaller() is never called on it.
        writer.writeObject(BatchUpdateIssueNotes1Mutation.Data.$responseFields[0], data.m_0 != null ? data.m_0.marshaller() : null);
    }
}
