package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_18 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes23MutationM18Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes23Mutation.M_18 m18;

    BatchCreateIssueNotes23MutationM18Closure(final BatchCreateIssueNotes23Mutation.M_18 m18) {
        this.m18 = m18;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indexes 0, 1 and 2 follow the order of M_18.$responseFields. If that array changes
        // order, these indexes must change with it, or values land under the wrong names.
        writer.writeString(BatchCreateIssueNotes23Mutation.M_18.$responseFields[0], m18.__typename);
        writer.writeList(BatchCreateIssueNotes23Mutation.M_18.$responseFields[1], m18.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // When note is null, null is written instead of calling marshaller() on a null reference.
        writer.writeObject(BatchCreateIssueNotes23Mutation.M_18.$responseFields[2], m18.note != null ? m18.note.marshaller() : null);
    }
}
