package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_53 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationM53Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.M_53 m53;

    BatchCreateIssueNotes60MutationM53Closure(final BatchCreateIssueNotes60Mutation.M_53 m53) {
        this.m53 = m53;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each index must stay paired with its field; a shifted index writes the value under the
        // wrong name.
        writer.writeString(BatchCreateIssueNotes60Mutation.M_53.$responseFields[0], m53.__typename);
        writer.writeList(BatchCreateIssueNotes60Mutation.M_53.$responseFields[1], m53.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Items must be Strings, otherwise this cast throws ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null rather than dereferenced.
        writer.writeObject(BatchCreateIssueNotes60Mutation.M_53.$responseFields[2], m53.note != null ? m53.note.marshaller() : null);
    }
}
