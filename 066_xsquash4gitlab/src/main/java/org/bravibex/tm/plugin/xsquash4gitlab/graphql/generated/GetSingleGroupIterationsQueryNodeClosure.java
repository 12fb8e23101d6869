/*
 * Serializes one iteration node by writing its seven fields in the order of the node's response
 * field table: type name, id, title, start date, due date, state and cadence.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetSingleGroupIterationsQueryNodeClosure implements ResponseFieldMarshaller {
    final GetSingleGroupIterationsQuery.Node node;

    GetSingleGroupIterationsQueryNodeClosure(final GetSingleGroupIterationsQuery.Node node) {
        this.node = node;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetSingleGroupIterationsQuery.Node.$responseFields[0], node.__typename);
        // writeCustom requires a CustomTypeField, so the id, start date and due date entries are
        // cast from ResponseField.
        writer.writeCustom((ResponseField.CustomTypeField) GetSingleGroupIterationsQuery.Node.$responseFields[1], node.id);
        writer.writeString(GetSingleGroupIterationsQuery.Node.$responseFields[2], node.title);
        writer.writeCustom((ResponseField.CustomTypeField) GetSingleGroupIterationsQuery.Node.$responseFields[3], node.startDate);
        writer.writeCustom((ResponseField.CustomTypeField) GetSingleGroupIterationsQuery.Node.$responseFields[4], node.dueDate);
        // The state enum is written as its raw string value, the form it takes in the response.
        writer.writeString(GetSingleGroupIterationsQuery.Node.$responseFields[5], node.state.rawValue());
        writer.writeObject(GetSingleGroupIterationsQuery.Node.$responseFields[6], node.iterationCadence.marshaller());
    }
}
