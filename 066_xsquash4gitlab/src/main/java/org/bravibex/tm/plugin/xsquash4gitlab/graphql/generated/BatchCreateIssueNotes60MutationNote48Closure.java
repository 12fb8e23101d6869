package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note48 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote48Closure implements ResponseFieldMarshaller {

    /**
     * Held by reference and read only when marshal runs, so a null note48 fails inside marshal
     * rather than here.
     */
    final BatchCreateIssueNotes60Mutation.Note48 note48;

    BatchCreateIssueNotes60MutationNote48Closure(final BatchCreateIssueNotes60Mutation.Note48 note48) {
        this.note48 = note48;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 to 2 must line up with __typename, id and url in Note48.$responseFields.
        // writeCustom takes only a CustomTypeField, so the cast on slot 1 throws if that slot
        // holds any other kind.
        writer.writeString(BatchCreateIssueNotes60Mutation.Note48.$responseFields[0], note48.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note48.$responseFields[1], note48.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note48.$responseFields[2], note48.url);
    }
}
