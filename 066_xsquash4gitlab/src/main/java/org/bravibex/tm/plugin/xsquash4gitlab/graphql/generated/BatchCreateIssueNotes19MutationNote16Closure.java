package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note16 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes19MutationNote16Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes19Mutation.Note16 note16;

    BatchCreateIssueNotes19MutationNote16Closure(final BatchCreateIssueNotes19Mutation.Note16 note16) {
        this.note16 = note16;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes19Mutation.Note16.$responseFields[0], note16.__typename);
        // Throws ClassCastException unless $responseFields[1] is a CustomTypeField; writeCustom
        // then writes id according to that field's custom scalar type, not as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes19Mutation.Note16.$responseFields[1], note16.id);
        writer.writeString(BatchCreateIssueNotes19Mutation.Note16.$responseFields[2], note16.url);
    }
}
