package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note3 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes27MutationNote3Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes27Mutation.Note3 note3;

    BatchCreateIssueNotes27MutationNote3Closure(final BatchCreateIssueNotes27Mutation.Note3 note3) {
        this.note3 = note3;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0, 1 and 2 must stay paired with __typename, id and url as laid out in
        // $responseFields.
        writer.writeString(BatchCreateIssueNotes27Mutation.Note3.$responseFields[0], note3.__typename);
        // The cast is needed because writeCustom takes the custom-type field that carries the
        // scalar type for id; it fails if index 1 is not one.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes27Mutation.Note3.$responseFields[1], note3.id);
        writer.writeString(BatchCreateIssueNotes27Mutation.Note3.$responseFields[2], note3.url);
    }
}
