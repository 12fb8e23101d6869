/*
 * Writes a milestone Node through a response writer, emitting seven fields, each under the entry
 * at the same index of the Node's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupMilestonesQueryNodeClosure implements ResponseFieldMarshaller {
    final GetGroupMilestonesQuery.Node node;

    GetGroupMilestonesQueryNodeClosure(final GetGroupMilestonesQuery.Node node) {
      this.node = node;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
      writer.writeString(GetGroupMilestonesQuery.Node.$responseFields[0], node.__typename);
      // Entries 1, 3 and 4 are cast to custom type fields for id, startDate and dueDate, and the
      // cast fails at run time if the table holds another kind of field there.
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupMilestonesQuery.Node.$responseFields[1], node.id);
      writer.writeString(GetGroupMilestonesQuery.Node.$responseFields[2], node.title);
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupMilestonesQuery.Node.$responseFields[3], node.startDate);
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupMilestonesQuery.Node.$responseFields[4], node.dueDate);
      // The state enum is written as its raw string value, so state must be non-null when
      // marshalling.
      writer.writeString(GetGroupMilestonesQuery.Node.$responseFields[5], node.state.rawValue());
      writer.writeBoolean(GetGroupMilestonesQuery.Node.$responseFields[6], node.expired);
    }
  }
