package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_58 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationM58Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.M_58 m58;

    BatchCreateIssueNotes60MutationM58Closure(final BatchCreateIssueNotes60Mutation.M_58 m58) {
        this.m58 = m58;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes60Mutation.M_58.$responseFields[0], m58.__typename);
        writer.writeList(BatchCreateIssueNotes60Mutation.M_58.$responseFields[1], m58.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The cast assumes every entry in errors is a String; any other element type
                    // throws ClassCastException partway through marshalling.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as a null object here, because calling marshaller() on a null
        // note would throw NullPointerException.
        writer.writeObject(BatchCreateIssueNotes60Mutation.M_58.$responseFields[2], m58.note != null ? m58.note.marshaller() : null);
    }
}
