package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes29MutationNoteClosure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes29Mutation.Note note;

    BatchCreateIssueNotes29MutationNoteClosure(final BatchCreateIssueNotes29Mutation.Note note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes29Mutation.Note.$responseFields[0], note.__typename);
        // The cast holds only while entry 1 is declared as a custom-type field, otherwise
        // ClassCastException. Indices must follow the declared $responseFields order.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes29Mutation.Note.$responseFields[1], note.id);
        writer.writeString(BatchCreateIssueNotes29Mutation.Note.$responseFields[2], note.url);
    }
}
