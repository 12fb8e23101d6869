package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_12 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes31MutationM12Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes31Mutation.M_12 m12;

    BatchCreateIssueNotes31MutationM12Closure(final BatchCreateIssueNotes31Mutation.M_12 m12) {
        this.m12 = m12;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0, 1 and 2 must keep the order of M_12.$responseFields; a shifted index writes a
        // value under the wrong field.
        writer.writeString(BatchCreateIssueNotes31Mutation.M_12.$responseFields[0], m12.__typename);
        writer.writeList(BatchCreateIssueNotes31Mutation.M_12.$responseFields[1], m12.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Each entry is cast to String, so a non-String entry in errors throws
                    // ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null, so marshaller() is never called on null.
        writer.writeObject(BatchCreateIssueNotes31Mutation.M_12.$responseFields[2], m12.note != null ? m12.note.marshaller() : null);
    }
}
