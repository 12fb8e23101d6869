package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_24 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationM24Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.M_24 m24;

    BatchCreateIssueNotes60MutationM24Closure(final BatchCreateIssueNotes60Mutation.M_24 m24) {
        this.m24 = m24;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each value is written under the field at the same index of $responseFields. Reordering
        // either side would put values under the wrong field.
        writer.writeString(BatchCreateIssueNotes60Mutation.M_24.$responseFields[0], m24.__typename);
        writer.writeList(BatchCreateIssueNotes60Mutation.M_24.$responseFields[1], m24.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Every element of errors is cast to String, so any other element type fails
                    // with ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note passes a null marshaller, so marshaller() is never called on a null
        // reference.
        writer.writeObject(BatchCreateIssueNotes60Mutation.M_24.$responseFields[2], m24.note != null ? m24.note.marshaller() : null);
    }
}
