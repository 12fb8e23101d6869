package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_55 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes60MutationM55Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes60Mutation.M_55 m55;

    BatchUpdateIssueNotes60MutationM55Closure(final BatchUpdateIssueNotes60Mutation.M_55 m55) {
        this.m55 = m55;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 must stay __typename and index 1 errors; reordering $responseFields would pair
        // these values with the wrong fields.
        writer.writeString(BatchUpdateIssueNotes60Mutation.M_55.$responseFields[0], m55.__typename);
        writer.writeList(BatchUpdateIssueNotes60Mutation.M_55.$responseFields[1], m55.errors, new ResponseWriter.ListWriter() {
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
