/*
 * Writes a Group back to a response writer as its type name followed by its epics object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectEpicsQueryGroupClosure implements ResponseFieldMarshaller {
    final GetProjectEpicsQuery.Group group;

    GetProjectEpicsQueryGroupClosure(final GetProjectEpicsQuery.Group group) {
        this.group = group;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectEpicsQuery.Group.$responseFields[0], group.__typename);
        // Epics may be null. In that case null is written for the field, rather than calling
        // marshaller() on a missing object, which would throw a NullPointerException.
        writer.writeObject(
                GetProjectEpicsQuery.Group.$responseFields[1],
                group.epics != null ? group.epics.marshaller() : null);
    }
}
