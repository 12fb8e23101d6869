package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_4 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes30MutationM4Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes30Mutation.M_4 m4;

    BatchUpdateIssueNotes30MutationM4Closure(final BatchUpdateIssueNotes30Mutation.M_4 m4) {
        this.m4 = m4;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchUpdateIssueNotes30Mutation.M_4.$responseFields[0], m4.__typename);
        // Index 0 carries __typename and index 1 the errors list; swapping them would write each
        // value under the other field's name.
        writer.writeList(BatchUpdateIssueNotes30Mutation.M_4.$responseFields[1], m4.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // The raw list gives no type check, so a non-String element fails here with
                    // ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
