package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note12 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes29MutationNote12Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes29Mutation.Note12 note12;

    BatchCreateIssueNotes29MutationNote12Closure(final BatchCreateIssueNotes29Mutation.Note12 note12) {
        this.note12 = note12;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes29Mutation.Note12.$responseFields[0], note12.__typename);
        // The cast holds only while entry 1 is declared as a custom-type field, otherwise it
        // throws ClassCastException. Indices must follow the declared $responseFields order.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes29Mutation.Note12.$responseFields[1], note12.id);
        writer.writeString(BatchCreateIssueNotes29Mutation.Note12.$responseFields[2], note12.url);
    }
}
