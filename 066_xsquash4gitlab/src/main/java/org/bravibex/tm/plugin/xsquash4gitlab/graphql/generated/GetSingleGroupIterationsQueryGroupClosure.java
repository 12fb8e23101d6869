/*
 * Serializes a group object by writing its type name and then its iterations connection, in the
 * order of the group's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetSingleGroupIterationsQueryGroupClosure implements ResponseFieldMarshaller {
    final GetSingleGroupIterationsQuery.Group group;

    GetSingleGroupIterationsQueryGroupClosure(final GetSingleGroupIterationsQuery.Group group) {
        this.group = group;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetSingleGroupIterationsQuery.Group.$responseFields[0], group.__typename);
        // Index 1 is the iterations field; a null iterations value is written as null instead of
        // being marshalled.
        writer.writeObject(GetSingleGroupIterationsQuery.Group.$responseFields[1],
                group.iterations != null ? group.iterations.marshaller() : null);
    }
}
