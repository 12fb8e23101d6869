package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_39 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationM39Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.M_39 m39;

    BatchCreateIssueNotes60MutationM39Closure(final BatchCreateIssueNotes60Mutation.M_39 m39) {
        this.m39 = m39;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes60Mutation.M_39.$responseFields[0], m39.__typename);
        // Items are cast to String one by one, so any non-String element throws ClassCastException
        // partway through writing the list.
        writer.writeList(BatchCreateIssueNotes60Mutation.M_39.$responseFields[1], m39.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null instead of calling marshaller() on it, which would throw.
        writer.writeObject(BatchCreateIssueNotes60Mutation.M_39.$responseFields[2], m39.note != null ? m39.note.marshaller() : null);
    }
}
