package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Data back in the response shape, field by field in the order of its $responseFields.
 */
class IsEnterpriseEditionQueryDataClosure implements ResponseFieldMarshaller {

    final IsEnterpriseEditionQuery.Data data;

    IsEnterpriseEditionQueryDataClosure(final IsEnterpriseEditionQuery.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // A missing metadata is written as a null object, so marshaller() is only called on a
        // present one; index 0 is the metadata field.
        writer.writeObject(IsEnterpriseEditionQuery.Data.$responseFields[0], data.metadata != null ? data.metadata.marshaller() : null);
    }
}
