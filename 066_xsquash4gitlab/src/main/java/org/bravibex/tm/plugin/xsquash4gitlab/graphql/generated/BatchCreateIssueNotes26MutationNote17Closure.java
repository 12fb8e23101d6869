package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note17 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes26MutationNote17Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes26Mutation.Note17 note17;

    BatchCreateIssueNotes26MutationNote17Closure(final BatchCreateIssueNotes26Mutation.Note17 note17) {
        this.note17 = note17;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0 to 2 follow the order of Note17.$responseFields, and a reordered array would
        // pair values with the wrong fields.
        writer.writeString(BatchCreateIssueNotes26Mutation.Note17.$responseFields[0], note17.__typename);
        // The cast throws ClassCastException unless entry 1 is declared as a CustomTypeField. The
        // id is a custom scalar, so it goes through writeCustom.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes26Mutation.Note17.$responseFields[1], note17.id);
        writer.writeString(BatchCreateIssueNotes26Mutation.Note17.$responseFields[2], note17.url);
    }
}
