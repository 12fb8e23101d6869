package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note9 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes15MutationNote9Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes15Mutation.Note9 note9;

    /**
     * The value is kept as given; a null note9 fails only once marshal() runs.
     */
    BatchCreateIssueNotes15MutationNote9Closure(final BatchCreateIssueNotes15Mutation.Note9 note9) {
        this.note9 = note9;
    }

    /**
     * Writes follow index order 0, 1, 2 of Note9.$responseFields. Each value must stay paired with
     * the field at its index.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes15Mutation.Note9.$responseFields[0], note9.__typename);
        // The cast is valid only while index 1 of Note9.$responseFields is a custom-type field.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes15Mutation.Note9.$responseFields[1], note9.id);
        writer.writeString(BatchCreateIssueNotes15Mutation.Note9.$responseFields[2], note9.url);
    }
}
