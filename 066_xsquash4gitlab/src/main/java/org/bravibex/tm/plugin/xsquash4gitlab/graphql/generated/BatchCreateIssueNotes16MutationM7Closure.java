package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_7 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes16MutationM7Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes16Mutation.M_7 m7;

    BatchCreateIssueNotes16MutationM7Closure(final BatchCreateIssueNotes16Mutation.M_7 m7) {
        this.m7 = m7;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes16Mutation.M_7.$responseFields[0], m7.__typename);
        // Index 1 is errors. Every item is cast to String, so a list holding any other element
        // type fails here with ClassCastException.
        writer.writeList(BatchCreateIssueNotes16Mutation.M_7.$responseFields[1], m7.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as a null object instead of calling marshaller() on it, which
        // would throw NullPointerException.
        writer.writeObject(BatchCreateIssueNotes16Mutation.M_7.$responseFields[2], m7.note != null ? m7.note.marshaller() : null);
    }
}
