package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_0 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes40MutationM0Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes40Mutation.M_0 m0;

    BatchCreateIssueNotes40MutationM0Closure(final BatchCreateIssueNotes40Mutation.M_0 m0) {
        this.m0 = m0;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Entry k of $responseFields must describe the value written with it, so changing the
        // order there shifts every field written here.
        writer.writeString(BatchCreateIssueNotes40Mutation.M_0.$responseFields[0], m0.__typename);
        writer.writeList(BatchCreateIssueNotes40Mutation.M_0.$responseFields[1], m0.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The list is untyped, so any non-String element in errors fails here with
                    // ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null instead of calling marshaller() on a null reference.
        writer.writeObject(BatchCreateIssueNotes40Mutation.M_0.$responseFields[2], m0.note != null ? m0.note.marshaller() : null);
    }
}
