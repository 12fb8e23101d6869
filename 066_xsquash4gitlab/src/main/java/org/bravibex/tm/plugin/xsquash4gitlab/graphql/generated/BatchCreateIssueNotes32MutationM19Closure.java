package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_19 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes32MutationM19Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes32Mutation.M_19 m19;

    BatchCreateIssueNotes32MutationM19Closure(final BatchCreateIssueNotes32Mutation.M_19 m19) {
        this.m19 = m19;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes32Mutation.M_19.$responseFields[0], m19.__typename);
        // Indexes 0, 1 and 2 must stay aligned with $responseFields; index 1 is errors, written
        // one string per item.
        writer.writeList(BatchCreateIssueNotes32Mutation.M_19.$responseFields[1], m19.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as a null object, since calling marshaller() on null would throw
        // NullPointerException.
        writer.writeObject(BatchCreateIssueNotes32Mutation.M_19.$responseFields[2], m19.note != null ? m19.note.marshaller() : null);
    }
}
