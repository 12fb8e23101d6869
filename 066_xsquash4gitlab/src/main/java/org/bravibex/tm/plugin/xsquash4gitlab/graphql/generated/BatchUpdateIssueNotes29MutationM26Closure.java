package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_26 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes29MutationM26Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes29Mutation.M_26 m26;

    BatchUpdateIssueNotes29MutationM26Closure(final BatchUpdateIssueNotes29Mutation.M_26 m26) {
        this.m26 = m26;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchUpdateIssueNotes29Mutation.M_26.$responseFields[0], m26.__typename);
        writer.writeList(BatchUpdateIssueNotes29Mutation.M_26.$responseFields[1], m26.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
