package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note50 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote50Closure implements ResponseFieldMarshaller {

    /**
     * Held by reference and read only when marshal runs, so a null note50 fails inside marshal
     * rather than here.
     */
    final BatchCreateIssueNotes60Mutation.Note50 note50;

    BatchCreateIssueNotes60MutationNote50Closure(final BatchCreateIssueNotes60Mutation.Note50 note50) {
        this.note50 = note50;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 to 2 must line up with __typename, id and url in Note50.$responseFields.
        // writeCustom takes only a CustomTypeField, so the cast on slot 1 throws if that slot
        // holds any other kind.
        writer.writeString(BatchCreateIssueNotes60Mutation.Note50.$responseFields[0], note50.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note50.$responseFields[1], note50.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note50.$responseFields[2], note50.url);
    }
}
