package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note4 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNote4Closure implements ResponseFieldMarshaller {

    /**
     * Held by reference and read only when marshal runs, so a null note4 fails inside marshal
     * rather than here.
     */
    final BatchCreateIssueNotes60Mutation.Note4 note4;

    BatchCreateIssueNotes60MutationNote4Closure(final BatchCreateIssueNotes60Mutation.Note4 note4) {
        this.note4 = note4;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 to 2 must line up with __typename, id and url in Note4.$responseFields. The cast
        // on slot 1 throws unless that slot is a CustomTypeField, which writeCustom requires.
        writer.writeString(BatchCreateIssueNotes60Mutation.Note4.$responseFields[0], note4.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note4.$responseFields[1], note4.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note4.$responseFields[2], note4.url);
    }
}
