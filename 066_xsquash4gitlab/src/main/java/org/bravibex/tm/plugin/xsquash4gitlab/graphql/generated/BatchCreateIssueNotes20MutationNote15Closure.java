package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note15 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes20MutationNote15Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes20Mutation.Note15 note15;

    BatchCreateIssueNotes20MutationNote15Closure(final BatchCreateIssueNotes20Mutation.Note15 note15) {
        this.note15 = note15;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes follow Note15.$responseFields: 0 is __typename, 1 id, 2 url; reordering that
        // array means updating them here.
        writer.writeString(BatchCreateIssueNotes20Mutation.Note15.$responseFields[0], note15.__typename);
        // The cast needs $responseFields[1] declared as a custom-type field; any other field type
        // throws ClassCastException here.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes20Mutation.Note15.$responseFields[1], note15.id);
        writer.writeString(BatchCreateIssueNotes20Mutation.Note15.$responseFields[2], note15.url);
    }
}
