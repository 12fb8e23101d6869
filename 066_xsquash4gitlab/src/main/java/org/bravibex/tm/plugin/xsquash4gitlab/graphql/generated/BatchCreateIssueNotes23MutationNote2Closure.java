package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note2 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes23MutationNote2Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes23Mutation.Note2 note2;

    BatchCreateIssueNotes23MutationNote2Closure(final BatchCreateIssueNotes23Mutation.Note2 note2) {
        this.note2 = note2;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes23Mutation.Note2.$responseFields[0], note2.__typename);
        // The id is a custom scalar, so its field is cast to CustomTypeField to reach writeCustom;
        // if index 1 stops being a custom-type field, this cast throws at write time.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes23Mutation.Note2.$responseFields[1], note2.id);
        writer.writeString(BatchCreateIssueNotes23Mutation.Note2.$responseFields[2], note2.url);
    }
}
