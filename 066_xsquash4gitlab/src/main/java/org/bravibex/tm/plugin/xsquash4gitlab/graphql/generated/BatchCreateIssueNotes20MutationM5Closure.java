package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_5 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes20MutationM5Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes20Mutation.M_5 m5;

    BatchCreateIssueNotes20MutationM5Closure(final BatchCreateIssueNotes20Mutation.M_5 m5) {
        this.m5 = m5;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0, 1 and 2 must stay aligned with __typename, errors and note in
        // M_5.$responseFields.
        writer.writeString(BatchCreateIssueNotes20Mutation.M_5.$responseFields[0], m5.__typename);
        writer.writeList(BatchCreateIssueNotes20Mutation.M_5.$responseFields[1], m5.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Each element must be a String, or this cast throws ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // An absent note is written as null instead of calling marshaller() on it.
        writer.writeObject(BatchCreateIssueNotes20Mutation.M_5.$responseFields[2], m5.note != null ? m5.note.marshaller() : null);
    }
}
