package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_13 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes25MutationM13Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes25Mutation.M_13 m13;

    BatchCreateIssueNotes25MutationM13Closure(final BatchCreateIssueNotes25Mutation.M_13 m13) {
        this.m13 = m13;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // The indices 0, 1 and 2 follow the order of M_13.$responseFields, so reordering that
        // array means changing every index here.
        writer.writeString(BatchCreateIssueNotes25Mutation.M_13.$responseFields[0], m13.__typename);
        writer.writeList(BatchCreateIssueNotes25Mutation.M_13.$responseFields[1], m13.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Each errors item must be a String, or this cast throws ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null rather than dereferenced.
        writer.writeObject(BatchCreateIssueNotes25Mutation.M_13.$responseFields[2], m13.note != null ? m13.note.marshaller() : null);
    }
}
