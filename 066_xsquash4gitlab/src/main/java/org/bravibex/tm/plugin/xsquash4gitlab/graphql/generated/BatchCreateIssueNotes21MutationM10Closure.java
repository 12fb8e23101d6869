package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_10 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes21MutationM10Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes21Mutation.M_10 m10;

    BatchCreateIssueNotes21MutationM10Closure(final BatchCreateIssueNotes21Mutation.M_10 m10) {
        this.m10 = m10;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each index must point at the $responseFields entry for the value written beside it.
        writer.writeString(BatchCreateIssueNotes21Mutation.M_10.$responseFields[0], m10.__typename);
        writer.writeList(BatchCreateIssueNotes21Mutation.M_10.$responseFields[1], m10.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // An error item that is not a String throws ClassCastException here.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note writes a null marshaller instead of calling marshaller() on null, keeping
        // index 2 paired with note.
        writer.writeObject(BatchCreateIssueNotes21Mutation.M_10.$responseFields[2], m10.note != null ? m10.note.marshaller() : null);
    }
}
