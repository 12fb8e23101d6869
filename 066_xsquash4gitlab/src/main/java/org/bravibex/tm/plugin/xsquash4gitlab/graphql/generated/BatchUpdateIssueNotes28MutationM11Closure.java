package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_11 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes28MutationM11Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes28Mutation.M_11 m11;

    BatchUpdateIssueNotes28MutationM11Closure(final BatchUpdateIssueNotes28Mutation.M_11 m11) {
        this.m11 = m11;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0 and 1 must match the order of M_11.$responseFields. If that array is reordered
        // without changing these writes, values are written under the wrong field.
        writer.writeString(BatchUpdateIssueNotes28Mutation.M_11.$responseFields[0], m11.__typename);
        writer.writeList(BatchUpdateIssueNotes28Mutation.M_11.$responseFields[1], m11.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The list is raw, so each element is cast. A non-String entry in errors
                    // throws ClassCastException here.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
