package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note7 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes26MutationNote7Closure implements ResponseFieldMarshaller {

    /**
     * The Note7 whose fields are written. marshal reads it directly, so it must not be null.
     */
    final BatchCreateIssueNotes26Mutation.Note7 note7;

    BatchCreateIssueNotes26MutationNote7Closure(final BatchCreateIssueNotes26Mutation.Note7 note7) {
        this.note7 = note7;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // The indices must follow the order of Note7.$responseFields. A shifted index writes a
        // value under the wrong response key.
        writer.writeString(BatchCreateIssueNotes26Mutation.Note7.$responseFields[0], note7.__typename);
        // The cast holds only while entry 1 is declared as a custom-type field. The id then goes
        // through its scalar adapter, not a plain string write.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes26Mutation.Note7.$responseFields[1], note7.id);
        writer.writeString(BatchCreateIssueNotes26Mutation.Note7.$responseFields[2], note7.url);
    }
}
