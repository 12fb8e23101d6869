package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_16 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes23MutationM16Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes23Mutation.M_16 m16;

    BatchUpdateIssueNotes23MutationM16Closure(final BatchUpdateIssueNotes23Mutation.M_16 m16) {
        this.m16 = m16;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0 and 1 must match the order of $responseFields, or __typename and errors land
        // under the wrong field names.
        writer.writeString(BatchUpdateIssueNotes23Mutation.M_16.$responseFields[0], m16.__typename);
        writer.writeList(BatchUpdateIssueNotes23Mutation.M_16.$responseFields[1], m16.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Every element of errors must be a String; any other type throws
                    // ClassCastException here.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
