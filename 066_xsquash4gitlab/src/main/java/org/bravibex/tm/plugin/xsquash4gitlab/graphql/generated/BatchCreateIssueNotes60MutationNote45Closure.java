package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note45 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote45Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.Note45 note45;

    /**
     * Stores the reference without a null check; a null note fails only when marshal reads its
     * fields.
     */
    BatchCreateIssueNotes60MutationNote45Closure(final BatchCreateIssueNotes60Mutation.Note45 note45) {
        this.note45 = note45;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes60Mutation.Note45.$responseFields[0], note45.__typename);
        // Entry 1 must be a CustomTypeField, or this cast throws while writing.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note45.$responseFields[1], note45.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note45.$responseFields[2], note45.url);
    }
}
