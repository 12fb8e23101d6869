package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_34 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes40MutationM34Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes40Mutation.M_34 m34;

    BatchCreateIssueNotes40MutationM34Closure(final BatchCreateIssueNotes40Mutation.M_34 m34) {
        this.m34 = m34;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0 to 2 must match the order of $responseFields, or values land under the wrong
        // field.
        writer.writeString(BatchCreateIssueNotes40Mutation.M_34.$responseFields[0], m34.__typename);
        writer.writeList(BatchCreateIssueNotes40Mutation.M_34.$responseFields[1], m34.errors, new ResponseWriter.ListWriter() {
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
        writer.writeObject(BatchCreateIssueNotes40Mutation.M_34.$responseFields[2], m34.note != null ? m34.note.marshaller() : null);
    }
}
