package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_26 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes27MutationM26Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes27Mutation.M_26 m26;

    BatchCreateIssueNotes27MutationM26Closure(final BatchCreateIssueNotes27Mutation.M_26 m26) {
        this.m26 = m26;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0, 1 and 2 must follow the order of $responseFields; swapping them writes values
        // under the wrong fields.
        writer.writeString(BatchCreateIssueNotes27Mutation.M_26.$responseFields[0], m26.__typename);
        writer.writeList(BatchCreateIssueNotes27Mutation.M_26.$responseFields[1], m26.errors, new ResponseWriter.ListWriter() {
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
        writer.writeObject(BatchCreateIssueNotes27Mutation.M_26.$responseFields[2], m26.note != null ? m26.note.marshaller() : null);
    }
}
