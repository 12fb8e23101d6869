package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note7 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes30MutationNote7Closure implements ResponseFieldMarshaller {

    /**
     * The Note7 whose fields this marshaller writes. It is held by reference, so a write reflects
     * that object's field values at the time of the write.
     */
    final BatchCreateIssueNotes30Mutation.Note7 note7;

    BatchCreateIssueNotes30MutationNote7Closure(final BatchCreateIssueNotes30Mutation.Note7 note7) {
        this.note7 = note7;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes30Mutation.Note7.$responseFields[0], note7.__typename);
        // Index 1 must stay the id entry built with forCustomType, because this cast fails for any
        // other kind of field.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes30Mutation.Note7.$responseFields[1], note7.id);
        // url may be null and is written as is.
        writer.writeString(BatchCreateIssueNotes30Mutation.Note7.$responseFields[2], note7.url);
    }
}
