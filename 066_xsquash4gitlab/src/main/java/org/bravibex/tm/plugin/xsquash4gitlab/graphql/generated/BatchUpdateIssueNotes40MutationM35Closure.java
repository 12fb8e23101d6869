package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_35 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes40MutationM35Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes40Mutation.M_35 m35;

    BatchUpdateIssueNotes40MutationM35Closure(final BatchUpdateIssueNotes40Mutation.M_35 m35) {
        this.m35 = m35;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 is __typename and index 1 is errors; these indexes must follow the order of
        // M_35.$responseFields, or values are written under the wrong field.
        writer.writeString(BatchUpdateIssueNotes40Mutation.M_35.$responseFields[0], m35.__typename);
        writer.writeList(BatchUpdateIssueNotes40Mutation.M_35.$responseFields[1], m35.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // Each element is cast to String, so a non-String item in errors throws
                // ClassCastException here.
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
