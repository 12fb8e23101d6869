package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_17 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes28MutationM17Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes28Mutation.M_17 m17;

    BatchUpdateIssueNotes28MutationM17Closure(final BatchUpdateIssueNotes28Mutation.M_17 m17) {
        this.m17 = m17;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0 and 1 must match the order of M_17.$responseFields. If that array is reordered
        // without changing these writes, values are written under the wrong field.
        writer.writeString(BatchUpdateIssueNotes28Mutation.M_17.$responseFields[0], m17.__typename);
        writer.writeList(BatchUpdateIssueNotes28Mutation.M_17.$responseFields[1], m17.errors, new ResponseWriter.ListWriter() {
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
