package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note30 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes31MutationNote30Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes31Mutation.Note30 note30;

    BatchCreateIssueNotes31MutationNote30Closure(final BatchCreateIssueNotes31Mutation.Note30 note30) {
        this.note30 = note30;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0, 1 and 2 map to __typename, id and url in $responseFields, and both must keep
        // the same order.
        writer.writeString(BatchCreateIssueNotes31Mutation.Note30.$responseFields[0], note30.__typename);
        // This cast fails unless entry 1 is a CustomTypeField.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes31Mutation.Note30.$responseFields[1], note30.id);
        writer.writeString(BatchCreateIssueNotes31Mutation.Note30.$responseFields[2], note30.url);
    }
}
