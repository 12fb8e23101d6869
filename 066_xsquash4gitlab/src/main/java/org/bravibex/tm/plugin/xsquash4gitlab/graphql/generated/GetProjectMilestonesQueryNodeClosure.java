/*
 * Serializes one milestone node into a response writer, field by field, following the order of the
 * Node response field array: type name, id, title, start date, due date, state and expired flag.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/** Writes the fields of a milestone node. */
class GetProjectMilestonesQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectMilestonesQuery.Node node;

  GetProjectMilestonesQueryNodeClosure(final GetProjectMilestonesQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectMilestonesQuery.Node.$responseFields[0], node.__typename);
    // writeCustom takes a CustomTypeField, so the generic response field entries at indices 1, 3
    // and 4 are cast before the id and both dates are written.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectMilestonesQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetProjectMilestonesQuery.Node.$responseFields[2], node.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectMilestonesQuery.Node.$responseFields[3], node.startDate);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectMilestonesQuery.Node.$responseFields[4], node.dueDate);
    // The state enum is written as its raw string value.
    writer.writeString(GetProjectMilestonesQuery.Node.$responseFields[5], node.state.rawValue());
    writer.writeBoolean(GetProjectMilestonesQuery.Node.$responseFields[6], node.expired);
  }
}
