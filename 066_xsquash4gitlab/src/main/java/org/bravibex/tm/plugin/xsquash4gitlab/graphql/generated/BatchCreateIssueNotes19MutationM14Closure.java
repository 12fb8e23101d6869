package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_14 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes19MutationM14Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes19Mutation.M_14 m14;

    BatchCreateIssueNotes19MutationM14Closure(final BatchCreateIssueNotes19Mutation.M_14 m14) {
        this.m14 = m14;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0, 1 and 2 pair each value with the field definition at that position in
        // $responseFields.
        writer.writeString(BatchCreateIssueNotes19Mutation.M_14.$responseFields[0], m14.__typename);
        writer.writeList(BatchCreateIssueNotes19Mutation.M_14.$responseFields[1], m14.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // Each element is cast, so a non-String entry in errors throws ClassCastException.
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as a null object instead of being dereferenced.
        writer.writeObject(BatchCreateIssueNotes19Mutation.M_14.$responseFields[2], m14.note != null ? m14.note.marshaller() : null);
    }
}
