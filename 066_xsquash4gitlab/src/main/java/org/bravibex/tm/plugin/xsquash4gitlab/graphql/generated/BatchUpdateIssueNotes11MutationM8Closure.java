package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_8 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes11MutationM8Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes11Mutation.M_8 m8;

    BatchUpdateIssueNotes11MutationM8Closure(final BatchUpdateIssueNotes11Mutation.M_8 m8) {
        this.m8 = m8;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Slots 0 and 1 of $responseFields must stay __typename and errors. A shifted index writes
        // a value under the wrong field name.
        writer.writeString(BatchUpdateIssueNotes11Mutation.M_8.$responseFields[0], m8.__typename);
        writer.writeList(BatchUpdateIssueNotes11Mutation.M_8.$responseFields[1], m8.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // A non-String element throws ClassCastException here. A null element passes
                    // the cast unchanged.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
