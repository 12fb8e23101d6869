package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_31 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes32MutationM31Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes32Mutation.M_31 m31;

    BatchCreateIssueNotes32MutationM31Closure(final BatchCreateIssueNotes32Mutation.M_31 m31) {
        this.m31 = m31;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each $responseFields index must match the value written with it; reordering either side
        // misfiles values.
        writer.writeString(BatchCreateIssueNotes32Mutation.M_31.$responseFields[0], m31.__typename);
        writer.writeList(BatchCreateIssueNotes32Mutation.M_31.$responseFields[1], m31.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // A non-String item here throws ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null; marshaller() is only called on a non-null note.
        writer.writeObject(BatchCreateIssueNotes32Mutation.M_31.$responseFields[2], m31.note != null ? m31.note.marshaller() : null);
    }
}
