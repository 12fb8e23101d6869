package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Epics back in the response shape, field by field in the order of its $responseFields.
 */
class GetGroupEpicsQueryEpicsClosure implements ResponseFieldMarshaller {

    final GetGroupEpicsQuery.Epics epics;

    GetGroupEpicsQueryEpicsClosure(final GetGroupEpicsQuery.Epics epics) {
        this.epics = epics;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupEpicsQuery.Epics.$responseFields[0], epics.__typename);
        // A null pageInfo is written as null rather than omitted.
        writer.writeObject(GetGroupEpicsQuery.Epics.$responseFields[1], epics.pageInfo != null ? epics.pageInfo.marshaller() : null);
        writer.writeList(GetGroupEpicsQuery.Epics.$responseFields[2], epics.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    // Each item is cast to Node, so a null element or an element of another type
                    // throws here and aborts the whole write.
                    listItemWriter.writeObject(((GetGroupEpicsQuery.Node) item).marshaller());
                }
            }
        });
    }
}
