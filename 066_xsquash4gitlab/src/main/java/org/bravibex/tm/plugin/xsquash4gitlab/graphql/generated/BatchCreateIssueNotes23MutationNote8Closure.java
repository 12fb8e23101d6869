package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note8 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes23MutationNote8Closure implements ResponseFieldMarshaller {

    /**
     * Set once by the constructor; marshal reads it on every call, so one instance can write the
     * same note any number of times.
     */
    final BatchCreateIssueNotes23Mutation.Note8 note8;

    BatchCreateIssueNotes23MutationNote8Closure(final BatchCreateIssueNotes23Mutation.Note8 note8) {
        this.note8 = note8;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0 to 2 must line up with the entries of Note8.$responseFields; reordering that
        // array without changing these lines writes values under the wrong field names.
        writer.writeString(BatchCreateIssueNotes23Mutation.Note8.$responseFields[0], note8.__typename);
        // The cast holds only while entry 1 is a custom-type field; any other kind of entry makes
        // marshal throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes23Mutation.Note8.$responseFields[1], note8.id);
        writer.writeString(BatchCreateIssueNotes23Mutation.Note8.$responseFields[2], note8.url);
    }
}
