package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each element of the epics node list through the node's own marshaller; every element must
 * be a GetProjectEpicsQuery.Node or the cast fails.
 */
class GetProjectEpicsQueryNodesListWriter implements ResponseWriter.ListWriter {
    final GetProjectEpicsQueryEpicsClosure epicsFieldMarshaller;

    GetProjectEpicsQueryNodesListWriter(final GetProjectEpicsQueryEpicsClosure epicsFieldMarshaller) {
        this.epicsFieldMarshaller = epicsFieldMarshaller;
    }

    @Override
    public void write(
            final List items,
            final ResponseWriter.ListItemWriter listItemWriter) {
        // Items must be non-null, because iterating a null list throws NullPointerException, so
        // null has to be handled before this writer is reached. An empty list writes no items.
        for (Object item : items) {
            // Items are written in list order, so the output keeps the order of the source list.
            listItemWriter.writeObject(((GetProjectEpicsQuery.Node) item).marshaller());
        }
    }
}
