package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_5 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes10MutationM5Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes10Mutation.M_5 m5;

    BatchUpdateIssueNotes10MutationM5Closure(final BatchUpdateIssueNotes10Mutation.M_5 m5) {
        this.m5 = m5;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchUpdateIssueNotes10Mutation.M_5.$responseFields[0], m5.__typename);
        writer.writeList(BatchUpdateIssueNotes10Mutation.M_5.$responseFields[1], m5.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // Writes in list order, one string per error, with no filtering of empty or
                // repeated entries.
                for (Object item : items) {
                    // items is a raw List, so each element is cast; a non-String element throws
                    // ClassCastException here.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
