/*
 * Serializes a query's top-level data through the Apollo response writer, emitting its group field
 * as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetSingleGroupIterationsQueryDataClosure implements ResponseFieldMarshaller {
    final GetSingleGroupIterationsQuery.Data data;

    GetSingleGroupIterationsQueryDataClosure(final GetSingleGroupIterationsQuery.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // A missing group is written as a null object instead of calling marshaller on null.
        writer.writeObject(GetSingleGroupIterationsQuery.Data.$responseFields[0],
                data.group != null ? data.group.marshaller() : null);
    }
}
