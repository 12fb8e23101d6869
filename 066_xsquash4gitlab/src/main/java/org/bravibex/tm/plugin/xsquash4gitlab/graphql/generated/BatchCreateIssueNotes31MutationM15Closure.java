package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_15 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes31MutationM15Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes31Mutation.M_15 m15;

    BatchCreateIssueNotes31MutationM15Closure(final BatchCreateIssueNotes31Mutation.M_15 m15) {
        this.m15 = m15;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0, 1 and 2 pair each value with its entry in $responseFields; reordering that
        // array needs the same change here.
        writer.writeString(BatchCreateIssueNotes31Mutation.M_15.$responseFields[0], m15.__typename);
        writer.writeList(BatchCreateIssueNotes31Mutation.M_15.$responseFields[1], m15.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // The null check keeps an absent note from calling marshaller() on null; a null object is
        // written instead.
        writer.writeObject(BatchCreateIssueNotes31Mutation.M_15.$responseFields[2], m15.note != null ? m15.note.marshaller() : null);
    }
}
