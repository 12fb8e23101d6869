package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Data back in the response shape, field by field in the order of its $responseFields.
 */
class GetProjectLabelsQueryDataClosure implements ResponseFieldMarshaller {

    final GetProjectLabelsQuery.Data data;

    GetProjectLabelsQueryDataClosure(final GetProjectLabelsQuery.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // A null project is still written, as a null object, so the "project" key stays in the
        // output instead of being dropped.
        writer.writeObject(GetProjectLabelsQuery.Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
    }
}
