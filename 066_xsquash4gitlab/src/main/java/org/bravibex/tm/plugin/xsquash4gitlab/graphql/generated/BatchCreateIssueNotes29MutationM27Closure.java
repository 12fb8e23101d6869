package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_27 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes29MutationM27Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes29Mutation.M_27 m27;

    BatchCreateIssueNotes29MutationM27Closure(final BatchCreateIssueNotes29Mutation.M_27 m27) {
        this.m27 = m27;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes29Mutation.M_27.$responseFields[0], m27.__typename);
        writer.writeList(BatchCreateIssueNotes29Mutation.M_27.$responseFields[1], m27.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Items must be Strings; any other element type throws ClassCastException here
                    // rather than being converted.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // When note is null the field is written as null, so marshaller() is only called on a
        // present note.
        writer.writeObject(BatchCreateIssueNotes29Mutation.M_27.$responseFields[2], m27.note != null ? m27.note.marshaller() : null);
    }
}
