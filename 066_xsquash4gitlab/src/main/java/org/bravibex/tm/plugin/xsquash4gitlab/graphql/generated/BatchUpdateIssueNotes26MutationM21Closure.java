package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one M_21 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchUpdateIssueNotes26MutationM21Closure implements ResponseFieldMarshaller {

    final BatchUpdateIssueNotes26Mutation.M_21 m21;

    BatchUpdateIssueNotes26MutationM21Closure(final BatchUpdateIssueNotes26Mutation.M_21 m21) {
        this.m21 = m21;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each index must match the field written with it; reordering $responseFields without
        // these indices would put values under the wrong response keys.
        writer.writeString(BatchUpdateIssueNotes26Mutation.M_21.$responseFields[0], m21.__typename);
        // Every errors item is cast to String, so a non-string item throws ClassCastException.
        writer.writeList(BatchUpdateIssueNotes26Mutation.M_21.$responseFields[1], m21.errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeString((String) item);
                }
            }
        });
    }
}
