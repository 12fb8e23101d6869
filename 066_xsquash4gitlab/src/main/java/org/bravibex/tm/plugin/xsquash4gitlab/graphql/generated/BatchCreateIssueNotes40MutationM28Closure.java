package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_28 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes40MutationM28Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes40Mutation.M_28 m28;

    BatchCreateIssueNotes40MutationM28Closure(final BatchCreateIssueNotes40Mutation.M_28 m28) {
        this.m28 = m28;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0, 1 and 2 must follow $responseFields. A shifted index writes a value under
        // another field's name.
        writer.writeString(BatchCreateIssueNotes40Mutation.M_28.$responseFields[0], m28.__typename);
        writer.writeList(BatchCreateIssueNotes40Mutation.M_28.$responseFields[1], m28.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The list is raw, so any non-String item throws ClassCastException at this
                    // cast.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null directly, avoiding a call to marshaller() on null.
        writer.writeObject(BatchCreateIssueNotes40Mutation.M_28.$responseFields[2], m28.note != null ? m28.note.marshaller() : null);
    }
}
