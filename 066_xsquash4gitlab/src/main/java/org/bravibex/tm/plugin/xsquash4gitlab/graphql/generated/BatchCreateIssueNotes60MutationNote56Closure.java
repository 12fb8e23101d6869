package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note56 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote56Closure implements ResponseFieldMarshaller {

    /**
     * Held by reference and read only when marshal runs, so a null note56 fails inside marshal
     * rather than here.
     */
    final BatchCreateIssueNotes60Mutation.Note56 note56;

    BatchCreateIssueNotes60MutationNote56Closure(final BatchCreateIssueNotes60Mutation.Note56 note56) {
        this.note56 = note56;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 to 2 must line up with __typename, id and url in Note56.$responseFields.
        // writeCustom takes only a CustomTypeField, so the cast on slot 1 throws if that slot
        // holds any other kind.
        writer.writeString(BatchCreateIssueNotes60Mutation.Note56.$responseFields[0], note56.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note56.$responseFields[1], note56.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note56.$responseFields[2], note56.url);
    }
}
