package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_27 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes31MutationM27Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes31Mutation.M_27 m27;

    BatchUpdateIssueNotes31MutationM27Closure(final BatchUpdateIssueNotes31Mutation.M_27 m27) {
        this.m27 = m27;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // __typename is written under index 0 and errors under index 1 of $responseFields. These
        // indices must track that array's order.
        writer.writeString(BatchUpdateIssueNotes31Mutation.M_27.$responseFields[0], m27.__typename);
        writer.writeList(BatchUpdateIssueNotes31Mutation.M_27.$responseFields[1], m27.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The cast requires every element of errors to be a String, otherwise
                    // ClassCastException. Empty lists write nothing.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
