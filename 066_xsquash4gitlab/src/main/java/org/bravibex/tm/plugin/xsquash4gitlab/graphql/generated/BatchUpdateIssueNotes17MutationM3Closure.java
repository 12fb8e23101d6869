package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_3 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes17MutationM3Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes17Mutation.M_3 m3;

    BatchUpdateIssueNotes17MutationM3Closure(final BatchUpdateIssueNotes17Mutation.M_3 m3) {
        this.m3 = m3;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index 0 of $responseFields carries __typename and index 1 carries errors; changing the
        // order or an index breaks the match with the declared fields.
        writer.writeString(BatchUpdateIssueNotes17Mutation.M_3.$responseFields[0], m3.__typename);
        writer.writeList(BatchUpdateIssueNotes17Mutation.M_3.$responseFields[1], m3.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Every errors item must be a String; an item of any other type fails here
                    // with a ClassCastException.
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
