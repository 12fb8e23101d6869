package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_28 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes31MutationM28Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes31Mutation.M_28 m28;

    BatchUpdateIssueNotes31MutationM28Closure(final BatchUpdateIssueNotes31Mutation.M_28 m28) {
        this.m28 = m28;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 must remain the __typename entry of $responseFields and index 1 the errors
        // entry, or fields are written under wrong keys.
        writer.writeString(BatchUpdateIssueNotes31Mutation.M_28.$responseFields[0], m28.__typename);
        writer.writeList(BatchUpdateIssueNotes31Mutation.M_28.$responseFields[1], m28.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // A non-String element in errors makes this cast throw ClassCastException. An
                    // empty list writes no items.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
