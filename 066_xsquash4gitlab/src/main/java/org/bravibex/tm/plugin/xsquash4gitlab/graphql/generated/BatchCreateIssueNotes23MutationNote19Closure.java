package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note19 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes23MutationNote19Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes23Mutation.Note19 note19;

    BatchCreateIssueNotes23MutationNote19Closure(final BatchCreateIssueNotes23Mutation.Note19 note19) {
        this.note19 = note19;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes23Mutation.Note19.$responseFields[0], note19.__typename);
        // The id is a custom scalar, so its field is cast to CustomTypeField to reach writeCustom;
        // if index 1 stops being a custom-type field, this cast throws at write time.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes23Mutation.Note19.$responseFields[1], note19.id);
        writer.writeString(BatchCreateIssueNotes23Mutation.Note19.$responseFields[2], note19.url);
    }
}
