package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Project back in the response shape, field by field in the order of its $responseFields.
 */
class GetProjectIdQueryProjectClosure implements ResponseFieldMarshaller {

    final GetProjectIdQuery.Project project;

    GetProjectIdQueryProjectClosure(final GetProjectIdQuery.Project project) {
        this.project = project;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Fields are written by index, so indexes 0 and 1 here must follow the entry order of
        // Project.$responseFields.
        writer.writeString(GetProjectIdQuery.Project.$responseFields[0], project.__typename);
        // The cast holds only while entry 1 of Project.$responseFields is a custom-type field;
        // anything else throws ClassCastException while marshalling.
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectIdQuery.Project.$responseFields[1], project.id);
    }
}
