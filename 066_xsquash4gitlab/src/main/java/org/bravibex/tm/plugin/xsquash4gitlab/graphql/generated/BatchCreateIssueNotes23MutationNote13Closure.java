package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note13 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes23MutationNote13Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes23Mutation.Note13 note13;

    BatchCreateIssueNotes23MutationNote13Closure(final BatchCreateIssueNotes23Mutation.Note13 note13) {
        this.note13 = note13;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes23Mutation.Note13.$responseFields[0], note13.__typename);
        // The id is a custom scalar, so its field is cast to CustomTypeField to reach writeCustom;
        // if index 1 stops being a custom-type field, this cast throws at write time.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes23Mutation.Note13.$responseFields[1], note13.id);
        writer.writeString(BatchCreateIssueNotes23Mutation.Note13.$responseFields[2], note13.url);
    }
}
