package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_29 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes60MutationM29Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes60Mutation.M_29 m29;

    BatchUpdateIssueNotes60MutationM29Closure(final BatchUpdateIssueNotes60Mutation.M_29 m29) {
        this.m29 = m29;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0 and 1 tie __typename and errors to their $responseFields entries; if that
        // array is reordered, both indices here must follow.
        writer.writeString(BatchUpdateIssueNotes60Mutation.M_29.$responseFields[0], m29.__typename);
        writer.writeList(BatchUpdateIssueNotes60Mutation.M_29.$responseFields[1], m29.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Each element must be a String or the cast throws; an empty list writes
                    // nothing.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
