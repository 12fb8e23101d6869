package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note6 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes26MutationNote6Closure implements ResponseFieldMarshaller {

    /**
     * The Note6 whose fields are written. marshal reads it directly, so it must not be null.
     */
    final BatchCreateIssueNotes26Mutation.Note6 note6;

    BatchCreateIssueNotes26MutationNote6Closure(final BatchCreateIssueNotes26Mutation.Note6 note6) {
        this.note6 = note6;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // The indices must follow the order of Note6.$responseFields. A shifted index writes a
        // value under the wrong response key.
        writer.writeString(BatchCreateIssueNotes26Mutation.Note6.$responseFields[0], note6.__typename);
        // The cast holds only while entry 1 is declared as a custom-type field. The id then goes
        // through its scalar adapter, not a plain string write.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes26Mutation.Note6.$responseFields[1], note6.id);
        writer.writeString(BatchCreateIssueNotes26Mutation.Note6.$responseFields[2], note6.url);
    }
}
