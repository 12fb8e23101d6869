package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note14 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes19MutationNote14Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes19Mutation.Note14 note14;

    BatchCreateIssueNotes19MutationNote14Closure(final BatchCreateIssueNotes19Mutation.Note14 note14) {
        this.note14 = note14;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes19Mutation.Note14.$responseFields[0], note14.__typename);
        // Only a CustomTypeField at $responseFields[1] passes this cast; anything else throws
        // ClassCastException. writeCustom then writes id according to that field's custom scalar
        // type.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes19Mutation.Note14.$responseFields[1], note14.id);
        writer.writeString(BatchCreateIssueNotes19Mutation.Note14.$responseFields[2], note14.url);
    }
}
