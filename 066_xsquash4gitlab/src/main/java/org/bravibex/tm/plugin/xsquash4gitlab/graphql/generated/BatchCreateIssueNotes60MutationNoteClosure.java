package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationNoteClosure implements ResponseFieldMarshaller {

    /**
     * Held by reference and read only when marshal runs, so a null note fails inside marshal
     * rather than here.
     */
    final BatchCreateIssueNotes60Mutation.Note note;

    BatchCreateIssueNotes60MutationNoteClosure(final BatchCreateIssueNotes60Mutation.Note note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 to 2 must line up with __typename, id and url in Note.$responseFields. The cast
        // on slot 1 throws unless that slot is a CustomTypeField, which writeCustom requires.
        writer.writeString(BatchCreateIssueNotes60Mutation.Note.$responseFields[0], note.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes60Mutation.Note.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes60Mutation.Note.$responseFields[2], note.url);
    }
}
