package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_8 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationM8Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.M_8 m8;

    BatchCreateIssueNotes60MutationM8Closure(final BatchCreateIssueNotes60Mutation.M_8 m8) {
        this.m8 = m8;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes60Mutation.M_8.$responseFields[0], m8.__typename);
        writer.writeList(BatchCreateIssueNotes60Mutation.M_8.$responseFields[1], m8.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The cast assumes every entry in errors is a String; any other element type
                    // throws ClassCastException while marshalling.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as a null object, because calling marshaller() on a null note
        // would throw NullPointerException.
        writer.writeObject(BatchCreateIssueNotes60Mutation.M_8.$responseFields[2], m8.note != null ? m8.note.marshaller() : null);
    }
}
