package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note55 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote55Closure implements ResponseFieldMarshaller {

    /**
     * Held by reference and read only when marshal runs, so a null note55 fails inside marshal
     * rather than here.
     */
    final BatchCreateIssueNotes60Mutation.Note55 note55;

    BatchCreateIssueNotes60MutationNote55Closure(final BatchCreateIssueNotes60Mutation.Note55 note55) {
        this.note55 = note55;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 to 2 must line up with __typename, id and url in Note55.$responseFields.
        // writeCustom takes only a CustomTypeField, so the cast on slot 1 throws if that slot
        // holds any other kind.
        writer.writeString(BatchCreateIssueNotes60Mutation.Note55.$responseFields[0], note55.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note55.$responseFields[1], note55.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note55.$responseFields[2], note55.url);
    }
}
