package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_15 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes18MutationM15Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes18Mutation.M_15 m15;

    BatchUpdateIssueNotes18MutationM15Closure(final BatchUpdateIssueNotes18Mutation.M_15 m15) {
        this.m15 = m15;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 must stay paired with __typename and index 1 with errors. If $responseFields is
        // reordered without updating these indices, each value is written under another field's
        // name.
        writer.writeString(BatchUpdateIssueNotes18Mutation.M_15.$responseFields[0], m15.__typename);
        writer.writeList(BatchUpdateIssueNotes18Mutation.M_15.$responseFields[1], m15.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The raw List yields items as Object, so any item that is not a String fails
                    // here with a ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
