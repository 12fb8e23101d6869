package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note1 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes4MutationNote1Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes4Mutation.Note1 note1;

    BatchCreateIssueNotes4MutationNote1Closure(final BatchCreateIssueNotes4Mutation.Note1 note1) {
        this.note1 = note1;
    }

    /**
     * Writes __typename, id and url from indices 0, 1 and 2 of Note1.$responseFields.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes4Mutation.Note1.$responseFields[0], note1.__typename);
        // The cast holds only while index 1 is a custom-type field. Otherwise it throws
        // ClassCastException. The id is an Object and goes out through the custom-type write.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes4Mutation.Note1.$responseFields[1], note1.id);
        // url may be null, and a null url is written as null.
        writer.writeString(BatchCreateIssueNotes4Mutation.Note1.$responseFields[2], note1.url);
    }
}
