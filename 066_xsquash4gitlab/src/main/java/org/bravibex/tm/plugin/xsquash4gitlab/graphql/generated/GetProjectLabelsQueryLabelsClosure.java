package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Labels back in the response shape, field by field in the order of its $responseFields.
 */
class GetProjectLabelsQueryLabelsClosure implements ResponseFieldMarshaller {

    final GetProjectLabelsQuery.Labels labels;

    GetProjectLabelsQueryLabelsClosure(final GetProjectLabelsQuery.Labels labels) {
        this.labels = labels;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0 to 3 must match the order of Labels.$responseFields. Reordering that array
        // without these calls writes values under the wrong keys.
        writer.writeString(GetProjectLabelsQuery.Labels.$responseFields[0], labels.__typename);
        writer.writeObject(GetProjectLabelsQuery.Labels.$responseFields[1], labels.pageInfo != null ? labels.pageInfo.marshaller() : null);
        writer.writeInt(GetProjectLabelsQuery.Labels.$responseFields[2], labels.count);
        writer.writeList(GetProjectLabelsQuery.Labels.$responseFields[3], labels.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Each item is cast to Node, so any other element type in nodes throws
                    // ClassCastException here.
                    listItemWriter.writeObject(((GetProjectLabelsQuery.Node) item).marshaller());
                }
            }
        });
    }
}
