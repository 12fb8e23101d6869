package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_33 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes40MutationM33Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes40Mutation.M_33 m33;

    BatchCreateIssueNotes40MutationM33Closure(final BatchCreateIssueNotes40Mutation.M_33 m33) {
        this.m33 = m33;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0 to 2 must match the order of $responseFields, or values land under the wrong
        // field.
        writer.writeString(BatchCreateIssueNotes40Mutation.M_33.$responseFields[0], m33.__typename);
        writer.writeList(BatchCreateIssueNotes40Mutation.M_33.$responseFields[1], m33.errors, new ResponseWriter.ListWriter() {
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
        writer.writeObject(BatchCreateIssueNotes40Mutation.M_33.$responseFields[2], m33.note != null ? m33.note.marshaller() : null);
    }
}
