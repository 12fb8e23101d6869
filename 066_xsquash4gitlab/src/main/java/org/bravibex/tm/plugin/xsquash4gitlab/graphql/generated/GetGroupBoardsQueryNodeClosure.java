/*
 * Writes one board node as three fields taken in table order: type name, identifier and name.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardsQueryNodeClosure implements ResponseFieldMarshaller {
  final GetGroupBoardsQuery.Node node;

  GetGroupBoardsQueryNodeClosure(final GetGroupBoardsQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupBoardsQuery.Node.$responseFields[0], node.__typename);
    // The id entry is cast to a custom type field so the writer can treat it as a custom scalar;
    // the cast throws ClassCastException if index 1 of the Node field table is declared any other
    // way.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupBoardsQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetGroupBoardsQuery.Node.$responseFields[2], node.name);

  }
}
