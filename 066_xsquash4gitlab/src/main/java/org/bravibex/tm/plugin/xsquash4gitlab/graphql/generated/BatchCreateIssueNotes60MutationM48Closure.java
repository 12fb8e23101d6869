package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_48 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationM48Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.M_48 m48;

    BatchCreateIssueNotes60MutationM48Closure(final BatchCreateIssueNotes60Mutation.M_48 m48) {
        this.m48 = m48;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each index must stay paired with its field; a shifted index writes the value under the
        // wrong name.
        writer.writeString(BatchCreateIssueNotes60Mutation.M_48.$responseFields[0], m48.__typename);
        writer.writeList(BatchCreateIssueNotes60Mutation.M_48.$responseFields[1], m48.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Items must be Strings, otherwise this cast throws ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null rather than dereferenced.
        writer.writeObject(BatchCreateIssueNotes60Mutation.M_48.$responseFields[2], m48.note != null ? m48.note.marshaller() : null);
    }
}
