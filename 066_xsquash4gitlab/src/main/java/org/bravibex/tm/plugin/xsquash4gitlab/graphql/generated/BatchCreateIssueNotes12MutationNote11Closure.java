package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note11 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes12MutationNote11Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes12Mutation.Note11 note11;

    BatchCreateIssueNotes12MutationNote11Closure(final BatchCreateIssueNotes12Mutation.Note11 note11) {
        this.note11 = note11;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0, 1 and 2 must match the order of Note11.$responseFields.
        writer.writeString(BatchCreateIssueNotes12Mutation.Note11.$responseFields[0], note11.__typename);
        // The cast requires field 1 to be declared as a custom-type field, or it throws
        // ClassCastException. The id is written through that custom type, not as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes12Mutation.Note11.$responseFields[1], note11.id);
        writer.writeString(BatchCreateIssueNotes12Mutation.Note11.$responseFields[2], note11.url);
    }
}
