package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_9 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes25MutationM9Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes25Mutation.M_9 m9;

    BatchCreateIssueNotes25MutationM9Closure(final BatchCreateIssueNotes25Mutation.M_9 m9) {
        this.m9 = m9;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0, 1 and 2 must stay in step with M_9.$responseFields; a mismatched index writes
        // a value under another field's name.
        writer.writeString(BatchCreateIssueNotes25Mutation.M_9.$responseFields[0], m9.__typename);
        writer.writeList(BatchCreateIssueNotes25Mutation.M_9.$responseFields[1], m9.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // The note is nullable, so its marshaller is asked for only when present; otherwise null
        // goes to writeObject.
        writer.writeObject(BatchCreateIssueNotes25Mutation.M_9.$responseFields[2], m9.note != null ? m9.note.marshaller() : null);
    }
}
