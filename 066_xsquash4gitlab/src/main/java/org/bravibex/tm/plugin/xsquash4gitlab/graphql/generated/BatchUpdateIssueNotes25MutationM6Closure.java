package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_6 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes25MutationM6Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes25Mutation.M_6 m6;

    BatchUpdateIssueNotes25MutationM6Closure(final BatchUpdateIssueNotes25Mutation.M_6 m6) {
        this.m6 = m6;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchUpdateIssueNotes25Mutation.M_6.$responseFields[0], m6.__typename);
        // Index 1 must stay the errors descriptor in $responseFields. Reordering that array
        // without updating these indices writes values under the wrong field name.
        writer.writeList(BatchUpdateIssueNotes25Mutation.M_6.$responseFields[1], m6.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // A non-String entry in errors throws ClassCastException here; null entries
                    // pass the cast.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
