/*
 * Writes one iteration node from the group iterations GraphQL result back out through a
 * ResponseWriter, one field at a time, pairing each value with its descriptor in the node's
 * response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.fragment;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIterationsNodeClosure implements ResponseFieldMarshaller {
  final GetGroupIterations.Node node;

  GetGroupIterationsNodeClosure(final GetGroupIterations.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each index into $responseFields pairs a value with its field descriptor, so reordering
    // either side would write values under the wrong fields.
    writer.writeString(GetGroupIterations.Node.$responseFields[0], node.__typename);
    // The identifier and both dates go through writeCustom, whose descriptor must be cast to
    // CustomTypeField.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIterations.Node.$responseFields[1], node.id);
    writer.writeString(GetGroupIterations.Node.$responseFields[2], node.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIterations.Node.$responseFields[3], node.startDate);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIterations.Node.$responseFields[4], node.dueDate);
    // The state enum is written as its raw string value.
    writer.writeString(GetGroupIterations.Node.$responseFields[5], node.state.rawValue());
    // The nested cadence object is written by its own marshaller.
    writer.writeObject(GetGroupIterations.Node.$responseFields[6], node.iterationCadence.marshaller());
  }
}
