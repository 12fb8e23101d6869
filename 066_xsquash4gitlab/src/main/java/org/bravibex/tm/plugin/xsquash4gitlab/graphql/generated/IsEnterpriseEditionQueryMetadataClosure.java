package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Metadata back in the response shape, field by field in the order of its $responseFields.
 */
class IsEnterpriseEditionQueryMetadataClosure implements ResponseFieldMarshaller {

    final IsEnterpriseEditionQuery.Metadata metadata;

    IsEnterpriseEditionQueryMetadataClosure(final IsEnterpriseEditionQuery.Metadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 0 and 1 follow Metadata.$responseFields; reordering that array without these
        // writes would pair each value with the wrong field.
        writer.writeString(IsEnterpriseEditionQuery.Metadata.$responseFields[0], metadata.__typename);
        writer.writeBoolean(IsEnterpriseEditionQuery.Metadata.$responseFields[1], metadata.enterprise);
    }
}
