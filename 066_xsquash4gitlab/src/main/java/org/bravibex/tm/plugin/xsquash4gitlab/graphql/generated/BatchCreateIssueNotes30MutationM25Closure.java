package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_25 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes30MutationM25Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes30Mutation.M_25 m25;

    BatchCreateIssueNotes30MutationM25Closure(final BatchCreateIssueNotes30Mutation.M_25 m25) {
        this.m25 = m25;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0 to 2 follow the order of $responseFields; changing one pairs a value with the
        // wrong field.
        writer.writeString(BatchCreateIssueNotes30Mutation.M_25.$responseFields[0], m25.__typename);
        writer.writeList(BatchCreateIssueNotes30Mutation.M_25.$responseFields[1], m25.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Each error must be a String, or this cast throws ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is passed on as null rather than calling marshaller() on it.
        writer.writeObject(BatchCreateIssueNotes30Mutation.M_25.$responseFields[2], m25.note != null ? m25.note.marshaller() : null);
    }
}
