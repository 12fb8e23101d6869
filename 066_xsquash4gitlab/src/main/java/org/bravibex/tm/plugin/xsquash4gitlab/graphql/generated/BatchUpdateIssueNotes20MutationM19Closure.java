package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_19 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes20MutationM19Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes20Mutation.M_19 m19;

    BatchUpdateIssueNotes20MutationM19Closure(final BatchUpdateIssueNotes20Mutation.M_19 m19) {
        this.m19 = m19;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 of $responseFields must stay paired with __typename and index 1 with errors, or
        // values land under the wrong field.
        writer.writeString(BatchUpdateIssueNotes20Mutation.M_19.$responseFields[0], m19.__typename);
        writer.writeList(BatchUpdateIssueNotes20Mutation.M_19.$responseFields[1], m19.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // Elements are written in the order the list yields them.
                for (Object item : items) {
                    // The list is raw, so each element is cast; a non-String element throws
                    // ClassCastException here.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
