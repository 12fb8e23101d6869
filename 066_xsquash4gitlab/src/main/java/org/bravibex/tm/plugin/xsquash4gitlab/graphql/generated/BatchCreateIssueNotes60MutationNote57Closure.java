package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note57 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote57Closure implements ResponseFieldMarshaller {

    /**
     * Held by reference and read only when marshal runs, so a null note57 fails inside marshal
     * rather than here.
     */
    final BatchCreateIssueNotes60Mutation.Note57 note57;

    BatchCreateIssueNotes60MutationNote57Closure(final BatchCreateIssueNotes60Mutation.Note57 note57) {
        this.note57 = note57;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 to 2 must line up with __typename, id and url in Note57.$responseFields.
        // writeCustom takes only a CustomTypeField, so the cast on slot 1 throws if that slot
        // holds any other kind.
        writer.writeString(BatchCreateIssueNotes60Mutation.Note57.$responseFields[0], note57.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note57.$responseFields[1], note57.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note57.$responseFields[2], note57.url);
    }
}
