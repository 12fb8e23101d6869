package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_59 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes60MutationM59Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes60Mutation.M_59 m59;

    BatchUpdateIssueNotes60MutationM59Closure(final BatchUpdateIssueNotes60Mutation.M_59 m59) {
        this.m59 = m59;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 must stay __typename and index 1 errors; reordering $responseFields would pair
        // these values with the wrong fields.
        writer.writeString(BatchUpdateIssueNotes60Mutation.M_59.$responseFields[0], m59.__typename);
        writer.writeList(BatchUpdateIssueNotes60Mutation.M_59.$responseFields[1], m59.errors, new ResponseWriter.ListWriter() {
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
