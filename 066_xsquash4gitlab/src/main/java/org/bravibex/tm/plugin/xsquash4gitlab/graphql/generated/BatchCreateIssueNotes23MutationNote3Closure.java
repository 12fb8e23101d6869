package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note3 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes23MutationNote3Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes23Mutation.Note3 note3;

    BatchCreateIssueNotes23MutationNote3Closure(final BatchCreateIssueNotes23Mutation.Note3 note3) {
        this.note3 = note3;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes23Mutation.Note3.$responseFields[0], note3.__typename);
        // The id is a custom scalar, so its field is cast to CustomTypeField to reach writeCustom;
        // if index 1 stops being a custom-type field, this cast throws at write time.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes23Mutation.Note3.$responseFields[1], note3.id);
        writer.writeString(BatchCreateIssueNotes23Mutation.Note3.$responseFields[2], note3.url);
    }
}
