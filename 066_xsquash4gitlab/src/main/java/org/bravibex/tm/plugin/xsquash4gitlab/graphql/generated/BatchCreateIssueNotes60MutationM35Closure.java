package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_35 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationM35Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.M_35 m35;

    BatchCreateIssueNotes60MutationM35Closure(final BatchCreateIssueNotes60Mutation.M_35 m35) {
        this.m35 = m35;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes60Mutation.M_35.$responseFields[0], m35.__typename);
        writer.writeList(BatchCreateIssueNotes60Mutation.M_35.$responseFields[1], m35.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Every item must be a String; any other type in errors throws
                    // ClassCastException during marshalling.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null; the check keeps marshaller() from being called on a null
        // reference.
        writer.writeObject(BatchCreateIssueNotes60Mutation.M_35.$responseFields[2], m35.note != null ? m35.note.marshaller() : null);
    }
}
