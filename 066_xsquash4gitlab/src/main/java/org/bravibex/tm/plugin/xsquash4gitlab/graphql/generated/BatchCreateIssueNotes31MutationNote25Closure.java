package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note25 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes31MutationNote25Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes31Mutation.Note25 note25;

    BatchCreateIssueNotes31MutationNote25Closure(final BatchCreateIssueNotes31Mutation.Note25 note25) {
        this.note25 = note25;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes31Mutation.Note25.$responseFields[0], note25.__typename);
        // The id goes through the custom scalar path, so $responseFields[1] must be a
        // CustomTypeField. Any other field kind at that index throws ClassCastException here.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes31Mutation.Note25.$responseFields[1], note25.id);
        writer.writeString(BatchCreateIssueNotes31Mutation.Note25.$responseFields[2], note25.url);
    }
}
