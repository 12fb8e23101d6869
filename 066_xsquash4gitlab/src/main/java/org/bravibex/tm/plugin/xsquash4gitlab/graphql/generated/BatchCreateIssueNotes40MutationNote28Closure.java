package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note28 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes40MutationNote28Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes40Mutation.Note28 note28;

    BatchCreateIssueNotes40MutationNote28Closure(final BatchCreateIssueNotes40Mutation.Note28 note28) {
        this.note28 = note28;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Uses indices 0 to 2 of Note28.$responseFields; reordering that array without this method
        // puts values under the wrong keys.
        writer.writeString(BatchCreateIssueNotes40Mutation.Note28.$responseFields[0], note28.__typename);
        // The cast throws ClassCastException unless index 1 was built as a custom-type field.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes40Mutation.Note28.$responseFields[1], note28.id);
        writer.writeString(BatchCreateIssueNotes40Mutation.Note28.$responseFields[2], note28.url);
    }
}
