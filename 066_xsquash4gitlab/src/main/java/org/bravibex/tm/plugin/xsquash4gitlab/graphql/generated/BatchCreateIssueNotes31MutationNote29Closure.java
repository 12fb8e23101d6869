package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note29 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes31MutationNote29Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes31Mutation.Note29 note29;

    BatchCreateIssueNotes31MutationNote29Closure(final BatchCreateIssueNotes31Mutation.Note29 note29) {
        this.note29 = note29;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes31Mutation.Note29.$responseFields[0], note29.__typename);
        // id is written as a custom scalar, so index 1 of $responseFields must be a
        // CustomTypeField. Any other kind there makes this cast throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes31Mutation.Note29.$responseFields[1], note29.id);
        writer.writeString(BatchCreateIssueNotes31Mutation.Note29.$responseFields[2], note29.url);
    }
}
