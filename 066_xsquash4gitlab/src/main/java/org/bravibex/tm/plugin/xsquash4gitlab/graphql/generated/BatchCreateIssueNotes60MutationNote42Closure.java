package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note42 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote42Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.Note42 note42;

    /**
     * Stores the reference without a null check; a null note fails only when marshal reads its
     * fields.
     */
    BatchCreateIssueNotes60MutationNote42Closure(final BatchCreateIssueNotes60Mutation.Note42 note42) {
        this.note42 = note42;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes60Mutation.Note42.$responseFields[0], note42.__typename);
        // Entry 1 must be a CustomTypeField, or this cast throws while writing.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note42.$responseFields[1], note42.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note42.$responseFields[2], note42.url);
    }
}
