package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_37 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes40MutationM37Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes40Mutation.M_37 m37;

    BatchCreateIssueNotes40MutationM37Closure(final BatchCreateIssueNotes40Mutation.M_37 m37) {
        this.m37 = m37;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0 to 2 must match the order of $responseFields, or values land under the wrong
        // field.
        writer.writeString(BatchCreateIssueNotes40Mutation.M_37.$responseFields[0], m37.__typename);
        writer.writeList(BatchCreateIssueNotes40Mutation.M_37.$responseFields[1], m37.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // Items are cast to String, so any other element throws ClassCastException partway
                // through the list.
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null, so marshaller() is never called on it.
        writer.writeObject(BatchCreateIssueNotes40Mutation.M_37.$responseFields[2], m37.note != null ? m37.note.marshaller() : null);
    }
}
