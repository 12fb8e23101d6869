/*
 * Writes an iteration node back through a ResponseWriter in response-field order: typename, ID,
 * title, start and due dates, state and cadence. The ID and both dates are custom scalars, so
 * their $responseFields entries are cast to CustomTypeField before writeCustom.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIterationsQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectIterationsQuery.Node node;

  GetProjectIterationsQueryNodeClosure(final GetProjectIterationsQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIterationsQuery.Node.$responseFields[0], node.__typename);
    writer.writeCustom((ResponseField.CustomTypeField)GetProjectIterationsQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetProjectIterationsQuery.Node.$responseFields[2], node.title);
    writer.writeCustom((ResponseField.CustomTypeField)GetProjectIterationsQuery.Node.$responseFields[3], node.startDate);
    writer.writeCustom((ResponseField.CustomTypeField)GetProjectIterationsQuery.Node.$responseFields[4], node.dueDate);
    // state and iterationCadence are dereferenced directly, so both must be non-null or marshal
    // throws NullPointerException.
    writer.writeString(GetProjectIterationsQuery.Node.$responseFields[5], node.state.rawValue());
    writer.writeObject(GetProjectIterationsQuery.Node.$responseFields[6], node.iterationCadence.marshaller());
  }
}
