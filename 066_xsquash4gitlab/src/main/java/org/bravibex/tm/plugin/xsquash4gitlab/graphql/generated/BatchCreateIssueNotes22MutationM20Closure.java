package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_20 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes22MutationM20Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes22Mutation.M_20 m20;

    BatchCreateIssueNotes22MutationM20Closure(final BatchCreateIssueNotes22Mutation.M_20 m20) {
        this.m20 = m20;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0 to 2 must match the order of $responseFields, or values land under the wrong
        // field.
        writer.writeString(BatchCreateIssueNotes22Mutation.M_20.$responseFields[0], m20.__typename);
        writer.writeList(BatchCreateIssueNotes22Mutation.M_20.$responseFields[1], m20.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Each error must be a String, or this cast throws.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note writes a null object without calling marshaller().
        writer.writeObject(BatchCreateIssueNotes22Mutation.M_20.$responseFields[2], m20.note != null ? m20.note.marshaller() : null);
    }
}
