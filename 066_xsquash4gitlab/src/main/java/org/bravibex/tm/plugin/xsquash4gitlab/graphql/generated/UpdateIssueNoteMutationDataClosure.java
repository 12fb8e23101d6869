package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Data back in the response shape, field by field in the order of its $responseFields.
 */
class UpdateIssueNoteMutationDataClosure implements ResponseFieldMarshaller {

    final UpdateIssueNoteMutation.Data data;

    UpdateIssueNoteMutationDataClosure(final UpdateIssueNoteMutation.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // A null updateNote is written as a null object; marshaller() is only called on a present
        // one.
        writer.writeObject(UpdateIssueNoteMutation.Data.$responseFields[0], data.updateNote != null ? data.updateNote.marshaller() : null);
    }
}
