/*
 * Writes one epic Node back out as response fields: its typename, its id as a custom scalar, then
 * its title.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupEpicsQueryNodeClosure implements ResponseFieldMarshaller  {
  final GetGroupEpicsQuery.Node node;

  GetGroupEpicsQueryNodeClosure(final GetGroupEpicsQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indexes 0 to 2 follow the order of Node.$responseFields, so the field list and these writes
    // must be changed together.
    writer.writeString(GetGroupEpicsQuery.Node.$responseFields[0], node.__typename);
    // The cast is needed because writeCustom takes a CustomTypeField, and the field at index 1 has
    // to be declared as one.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupEpicsQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetGroupEpicsQuery.Node.$responseFields[2], node.title);
  }
}
