package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_14 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes60MutationM14Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes60Mutation.M_14 m14;

    BatchUpdateIssueNotes60MutationM14Closure(final BatchUpdateIssueNotes60Mutation.M_14 m14) {
        this.m14 = m14;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0 and 1 follow the order of $responseFields; swapping them pairs each value with
        // the other field.
        writer.writeString(BatchUpdateIssueNotes60Mutation.M_14.$responseFields[0], m14.__typename);
        writer.writeList(BatchUpdateIssueNotes60Mutation.M_14.$responseFields[1], m14.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Every item must be a String or the cast throws ClassCastException; an empty
                    // list writes no items.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
