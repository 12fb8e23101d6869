package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_46 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes60MutationM46Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes60Mutation.M_46 m46;

    BatchUpdateIssueNotes60MutationM46Closure(final BatchUpdateIssueNotes60Mutation.M_46 m46) {
        this.m46 = m46;
    }

    /**
     * Index 0 must stay paired with __typename and index 1 with errors. If $responseFields is
     * reordered without changing these writes, values land under the wrong field.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchUpdateIssueNotes60Mutation.M_46.$responseFields[0], m46.__typename);
        writer.writeList(BatchUpdateIssueNotes60Mutation.M_46.$responseFields[1], m46.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // Items are written in list order. Any item that is not a String fails the cast.
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
