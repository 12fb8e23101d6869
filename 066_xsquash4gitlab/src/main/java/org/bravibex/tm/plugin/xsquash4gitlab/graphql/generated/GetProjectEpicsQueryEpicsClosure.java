/*
 * Writes an Epics object back to a response writer: first its type name, then its page info
 * through that object's own marshaller, then its node list through a list writer built around this
 * instance.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectEpicsQueryEpicsClosure implements ResponseFieldMarshaller {
    final GetProjectEpicsQuery.Epics epics;

    GetProjectEpicsQueryEpicsClosure(final GetProjectEpicsQuery.Epics epics) {
        this.epics = epics;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each write takes its field descriptor by position from Epics.$responseFields: index 0 is
        // the type name, 1 the page info and 2 the nodes.
        writer.writeString(GetProjectEpicsQuery.Epics.$responseFields[0], epics.__typename);
        // Page info is dereferenced without a null check, so epics must hold page info before it
        // is marshalled.
        writer.writeObject(
                GetProjectEpicsQuery.Epics.$responseFields[1], epics.pageInfo.marshaller());
        writer.writeList(
                GetProjectEpicsQuery.Epics.$responseFields[2], epics.nodes, new GetProjectEpicsQueryNodesListWriter(
                        this));
    }
}
