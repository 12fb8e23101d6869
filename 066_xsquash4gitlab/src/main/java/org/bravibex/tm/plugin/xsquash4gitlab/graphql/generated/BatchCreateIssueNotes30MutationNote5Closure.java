package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note5 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes30MutationNote5Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes30Mutation.Note5 note5;

    BatchCreateIssueNotes30MutationNote5Closure(final BatchCreateIssueNotes30Mutation.Note5 note5) {
        this.note5 = note5;
    }

    /**
     * Indices 0 to 2 must follow the order of Note5.$responseFields.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes30Mutation.Note5.$responseFields[0], note5.__typename);
        // $responseFields[1] must be a CustomTypeField, or this cast throws ClassCastException; id
        // goes out through the custom-scalar path, not writeString.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes30Mutation.Note5.$responseFields[1], note5.id);
        writer.writeString(BatchCreateIssueNotes30Mutation.Note5.$responseFields[2], note5.url);
    }
}
