package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note54 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote54Closure implements ResponseFieldMarshaller {

    /**
     * Held by reference and read only when marshal runs, so a null note54 fails inside marshal
     * rather than here.
     */
    final BatchCreateIssueNotes60Mutation.Note54 note54;

    BatchCreateIssueNotes60MutationNote54Closure(final BatchCreateIssueNotes60Mutation.Note54 note54) {
        this.note54 = note54;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 to 2 must line up with __typename, id and url in Note54.$responseFields.
        // writeCustom takes only a CustomTypeField, so the cast on slot 1 throws if that slot
        // holds any other kind.
        writer.writeString(BatchCreateIssueNotes60Mutation.Note54.$responseFields[0], note54.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note54.$responseFields[1], note54.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note54.$responseFields[2], note54.url);
    }
}
