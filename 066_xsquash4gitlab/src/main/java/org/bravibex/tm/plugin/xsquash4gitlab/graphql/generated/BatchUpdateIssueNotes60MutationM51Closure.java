package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_51 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes60MutationM51Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes60Mutation.M_51 m51;

    BatchUpdateIssueNotes60MutationM51Closure(final BatchUpdateIssueNotes60Mutation.M_51 m51) {
        this.m51 = m51;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 must stay __typename and index 1 errors; reordering $responseFields would pair
        // these values with the wrong fields.
        writer.writeString(BatchUpdateIssueNotes60Mutation.M_51.$responseFields[0], m51.__typename);
        writer.writeList(BatchUpdateIssueNotes60Mutation.M_51.$responseFields[1], m51.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // An empty list writes no items; a non-String element throws ClassCastException at
                // this cast.
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
