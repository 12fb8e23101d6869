package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note51 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote51Closure implements ResponseFieldMarshaller {

    /**
     * Held by reference and read only when marshal runs, so a null note51 fails inside marshal
     * rather than here.
     */
    final BatchCreateIssueNotes60Mutation.Note51 note51;

    BatchCreateIssueNotes60MutationNote51Closure(final BatchCreateIssueNotes60Mutation.Note51 note51) {
        this.note51 = note51;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 to 2 must line up with __typename, id and url in Note51.$responseFields.
        // writeCustom takes only a CustomTypeField, so the cast on slot 1 throws if that slot
        // holds any other kind.
        writer.writeString(BatchCreateIssueNotes60Mutation.Note51.$responseFields[0], note51.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note51.$responseFields[1], note51.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note51.$responseFields[2], note51.url);
    }
}
