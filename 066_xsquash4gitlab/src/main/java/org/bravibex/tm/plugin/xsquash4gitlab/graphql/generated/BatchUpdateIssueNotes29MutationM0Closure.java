package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_0 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes29MutationM0Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes29Mutation.M_0 m0;

    BatchUpdateIssueNotes29MutationM0Closure(final BatchUpdateIssueNotes29Mutation.M_0 m0) {
        this.m0 = m0;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 pairs with __typename and index 1 with errors, so changing either index writes
        // that value under another field's definition.
        writer.writeString(BatchUpdateIssueNotes29Mutation.M_0.$responseFields[0], m0.__typename);
        writer.writeList(BatchUpdateIssueNotes29Mutation.M_0.$responseFields[1], m0.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Any errors element that is not a String makes this cast throw
                    // ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
