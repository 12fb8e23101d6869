package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note23 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes40MutationNote23Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes40Mutation.Note23 note23;

    BatchCreateIssueNotes40MutationNote23Closure(final BatchCreateIssueNotes40Mutation.Note23 note23) {
        this.note23 = note23;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Uses indices 0 to 2 of Note23.$responseFields; reordering that array without this method
        // puts values under the wrong keys.
        writer.writeString(BatchCreateIssueNotes40Mutation.Note23.$responseFields[0], note23.__typename);
        // The cast throws ClassCastException unless index 1 was built as a custom-type field.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes40Mutation.Note23.$responseFields[1], note23.id);
        writer.writeString(BatchCreateIssueNotes40Mutation.Note23.$responseFields[2], note23.url);
    }
}
