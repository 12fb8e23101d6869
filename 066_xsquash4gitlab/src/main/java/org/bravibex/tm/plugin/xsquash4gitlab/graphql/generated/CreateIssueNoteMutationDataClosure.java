package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Data back in the response shape, field by field in the order of its $responseFields.
 */
class CreateIssueNoteMutationDataClosure implements ResponseFieldMarshaller {

    final CreateIssueNoteMutation.Data data;

    CreateIssueNoteMutationDataClosure(final CreateIssueNoteMutation.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Data has a single response field, at index 0. A null createNote is written as a null
        // object without calling its marshaller.
        writer.writeObject(CreateIssueNoteMutation.Data.$responseFields[0], data.createNote != null ? data.createNote.marshaller() : null);
    }
}
