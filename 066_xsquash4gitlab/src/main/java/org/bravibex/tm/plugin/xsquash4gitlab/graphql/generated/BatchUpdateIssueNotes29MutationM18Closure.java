package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_18 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes29MutationM18Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes29Mutation.M_18 m18;

    BatchUpdateIssueNotes29MutationM18Closure(final BatchUpdateIssueNotes29Mutation.M_18 m18) {
        this.m18 = m18;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 pairs with __typename and index 1 with errors, so changing either index writes
        // that value under another field's definition.
        writer.writeString(BatchUpdateIssueNotes29Mutation.M_18.$responseFields[0], m18.__typename);
        writer.writeList(BatchUpdateIssueNotes29Mutation.M_18.$responseFields[1], m18.errors, new ResponseWriter.ListWriter() {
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
