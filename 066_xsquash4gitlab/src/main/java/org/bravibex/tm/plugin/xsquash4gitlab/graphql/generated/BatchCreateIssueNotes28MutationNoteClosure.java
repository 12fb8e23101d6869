package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note_0 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes28MutationNoteClosure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes28Mutation.Note_0 note;

    BatchCreateIssueNotes28MutationNoteClosure(final BatchCreateIssueNotes28Mutation.Note_0 note) {
        this.note = note;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Writes __typename first, matching slot 0 of Note_0.$responseFields; reordering the array
        // without this method breaks the pairing.
        writer.writeString(BatchCreateIssueNotes28Mutation.Note_0.$responseFields[0], note.__typename);
        // The cast throws ClassCastException unless slot 1 was built as a custom-type field, which
        // writeCustom needs to pick the scalar adapter.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes28Mutation.Note_0.$responseFields[1], note.id);
        // url goes last, from slot 2; a null url is handed to the writer as is.
        writer.writeString(BatchCreateIssueNotes28Mutation.Note_0.$responseFields[2], note.url);
    }
}
