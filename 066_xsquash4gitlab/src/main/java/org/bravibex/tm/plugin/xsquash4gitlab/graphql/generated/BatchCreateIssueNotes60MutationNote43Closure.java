package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note43 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote43Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.Note43 note43;

    /**
     * Stores the reference without a null check; a null note fails only when marshal reads its
     * fields.
     */
    BatchCreateIssueNotes60MutationNote43Closure(final BatchCreateIssueNotes60Mutation.Note43 note43) {
        this.note43 = note43;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes60Mutation.Note43.$responseFields[0], note43.__typename);
        // Entry 1 must be a CustomTypeField, or this cast throws while writing.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note43.$responseFields[1], note43.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note43.$responseFields[2], note43.url);
    }
}
