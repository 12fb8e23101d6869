package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note20 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes30MutationNote20Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes30Mutation.Note20 note20;

    BatchCreateIssueNotes30MutationNote20Closure(final BatchCreateIssueNotes30Mutation.Note20 note20) {
        this.note20 = note20;
    }

    /**
     * Indices 0 to 2 must follow the order of Note20.$responseFields.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes30Mutation.Note20.$responseFields[0], note20.__typename);
        // $responseFields[1] must be a CustomTypeField, or this cast throws ClassCastException; id
        // goes out through the custom-scalar path, not writeString.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes30Mutation.Note20.$responseFields[1], note20.id);
        writer.writeString(BatchCreateIssueNotes30Mutation.Note20.$responseFields[2], note20.url);
    }
}
