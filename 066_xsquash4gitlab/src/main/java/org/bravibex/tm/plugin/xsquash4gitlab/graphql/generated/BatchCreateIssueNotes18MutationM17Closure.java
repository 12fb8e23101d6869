package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_17 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes18MutationM17Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes18Mutation.M_17 m17;

    BatchCreateIssueNotes18MutationM17Closure(final BatchCreateIssueNotes18Mutation.M_17 m17) {
        this.m17 = m17;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes18Mutation.M_17.$responseFields[0], m17.__typename);
        writer.writeList(BatchCreateIssueNotes18Mutation.M_17.$responseFields[1], m17.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Items are cast to String because the list writer receives a raw List, so a
                    // non-String element would throw ClassCastException here.
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note writes a null object instead of calling marshaller() on null.
        writer.writeObject(BatchCreateIssueNotes18Mutation.M_17.$responseFields[2], m17.note != null ? m17.note.marshaller() : null);
    }
}
