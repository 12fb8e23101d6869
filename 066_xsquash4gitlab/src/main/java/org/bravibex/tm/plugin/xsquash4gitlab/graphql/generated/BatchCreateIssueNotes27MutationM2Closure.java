package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_2 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes27MutationM2Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes27Mutation.M_2 m2;

    BatchCreateIssueNotes27MutationM2Closure(final BatchCreateIssueNotes27Mutation.M_2 m2) {
        this.m2 = m2;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0, 1 and 2 must follow the order of $responseFields; swapping them writes values
        // under the wrong fields.
        writer.writeString(BatchCreateIssueNotes27Mutation.M_2.$responseFields[0], m2.__typename);
        writer.writeList(BatchCreateIssueNotes27Mutation.M_2.$responseFields[1], m2.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The list is raw, so each item is cast; a non-String element throws
                    // ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null, because calling marshaller() on it would throw.
        writer.writeObject(BatchCreateIssueNotes27Mutation.M_2.$responseFields[2], m2.note != null ? m2.note.marshaller() : null);
    }
}
