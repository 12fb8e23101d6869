package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_22 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes32MutationM22Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes32Mutation.M_22 m22;

    BatchCreateIssueNotes32MutationM22Closure(final BatchCreateIssueNotes32Mutation.M_22 m22) {
        this.m22 = m22;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes32Mutation.M_22.$responseFields[0], m22.__typename);
        // Indexes 0, 1 and 2 must stay aligned with $responseFields; index 1 is errors, written
        // one string per item.
        writer.writeList(BatchCreateIssueNotes32Mutation.M_22.$responseFields[1], m22.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as a null object, since calling marshaller() on null would throw
        // NullPointerException.
        writer.writeObject(BatchCreateIssueNotes32Mutation.M_22.$responseFields[2], m22.note != null ? m22.note.marshaller() : null);
    }
}
