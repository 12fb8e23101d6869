package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note4 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes23MutationNote4Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes23Mutation.Note4 note4;

    BatchCreateIssueNotes23MutationNote4Closure(final BatchCreateIssueNotes23Mutation.Note4 note4) {
        this.note4 = note4;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes23Mutation.Note4.$responseFields[0], note4.__typename);
        // The id is a custom scalar, so its field is cast to CustomTypeField to reach writeCustom;
        // if index 1 stops being a custom-type field, this cast throws at write time.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes23Mutation.Note4.$responseFields[1], note4.id);
        writer.writeString(BatchCreateIssueNotes23Mutation.Note4.$responseFields[2], note4.url);
    }
}
