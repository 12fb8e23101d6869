package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_44 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes60MutationM44Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes60Mutation.M_44 m44;

    BatchCreateIssueNotes60MutationM44Closure(final BatchCreateIssueNotes60Mutation.M_44 m44) {
        this.m44 = m44;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes60Mutation.M_44.$responseFields[0], m44.__typename);
        // Items are cast to String one by one, so any non-String element throws ClassCastException
        // partway through writing the list.
        writer.writeList(BatchCreateIssueNotes60Mutation.M_44.$responseFields[1], m44.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
        // A null note is written as null instead of calling marshaller() on it, which would throw.
        writer.writeObject(BatchCreateIssueNotes60Mutation.M_44.$responseFields[2], m44.note != null ? m44.note.marshaller() : null);
    }
}
