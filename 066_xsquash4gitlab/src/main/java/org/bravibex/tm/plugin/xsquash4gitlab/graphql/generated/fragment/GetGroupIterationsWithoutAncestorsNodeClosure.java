/*
 * Writes an iteration Node through a ResponseWriter, one field per entry of Node.$responseFields,
 * taking the values from the held node. Indexes 0 to 6 pair each descriptor with its field, so
 * they must follow that array's order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.fragment;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIterationsWithoutAncestorsNodeClosure implements ResponseFieldMarshaller {
  final GetGroupIterationsWithoutAncestors.Node node;

  GetGroupIterationsWithoutAncestorsNodeClosure(final GetGroupIterationsWithoutAncestors.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIterationsWithoutAncestors.Node.$responseFields[0], node.__typename);
    // id, startDate and dueDate are custom scalars, so their descriptors are cast to
    // CustomTypeField for writeCustom.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIterationsWithoutAncestors.Node.$responseFields[1], node.id);
    writer.writeString(GetGroupIterationsWithoutAncestors.Node.$responseFields[2], node.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIterationsWithoutAncestors.Node.$responseFields[3], node.startDate);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIterationsWithoutAncestors.Node.$responseFields[4], node.dueDate);
    // The state enum goes out as its raw string.
    writer.writeString(GetGroupIterationsWithoutAncestors.Node.$responseFields[5], node.state.rawValue());
    // The nested cadence object supplies its own marshaller.
    writer.writeObject(GetGroupIterationsWithoutAncestors.Node.$responseFields[6], node.iterationCadence.marshaller());
  }
}
