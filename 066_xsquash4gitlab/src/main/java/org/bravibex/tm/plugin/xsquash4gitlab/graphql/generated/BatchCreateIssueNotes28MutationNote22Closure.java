package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note_22 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes28MutationNote22Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes28Mutation.Note_22 note22;

    BatchCreateIssueNotes28MutationNote22Closure(final BatchCreateIssueNotes28Mutation.Note_22 note22) {
        this.note22 = note22;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes28Mutation.Note_22.$responseFields[0], note22.__typename);
        // The field at index 1 must be declared as a ResponseField.CustomTypeField or this cast
        // throws; the id goes through the custom-type path, not as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes28Mutation.Note_22.$responseFields[1], note22.id);
        writer.writeString(BatchCreateIssueNotes28Mutation.Note_22.$responseFields[2], note22.url);
    }
}
