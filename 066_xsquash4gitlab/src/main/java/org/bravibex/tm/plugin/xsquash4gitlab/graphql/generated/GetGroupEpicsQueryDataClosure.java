package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Data back in the response shape, field by field in the order of its $responseFields.
 */
class GetGroupEpicsQueryDataClosure implements ResponseFieldMarshaller {

    /**
     * The Data being written; its group may be null and is then written as an explicit null.
     */
    final GetGroupEpicsQuery.Data data;

    GetGroupEpicsQueryDataClosure(final GetGroupEpicsQuery.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // A null group is written as a null object rather than skipped, so the field still appears
        // in the output.
        writer.writeObject(GetGroupEpicsQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
    }
}
