/*
 * Writes one epic node back to a response writer: its type name, id and title, each paired with
 * the descriptor at the same position in Node.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectEpicsQueryNodeClosure implements ResponseFieldMarshaller {
    final GetProjectEpicsQuery.Node node;

    GetProjectEpicsQueryNodeClosure(final GetProjectEpicsQuery.Node node) {
        this.node = node;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectEpicsQuery.Node.$responseFields[0], node.__typename);
        // The id goes through writeCustom, so the descriptor at index 1 is cast to a custom type
        // field. If that entry is not a CustomTypeField, the cast throws ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectEpicsQuery.Node.$responseFields[1], node.id);
        writer.writeString(GetProjectEpicsQuery.Node.$responseFields[2], node.title);
    }
}
