/*
 * Writes one labels Node back into response form: its typename, its id as a custom scalar, and its
 * title. LabelsNodesListWriter calls it once per list element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardScopeQueryNodeClosure implements ResponseFieldMarshaller {
  final GetGroupBoardScopeQuery.Node node;

  GetGroupBoardScopeQueryNodeClosure(final GetGroupBoardScopeQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupBoardScopeQuery.Node.$responseFields[0], node.__typename);
    // writeCustom needs the CustomTypeField variant, so the descriptor at index 1 is cast; the
    // cast fails if that field is declared differently.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupBoardScopeQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetGroupBoardScopeQuery.Node.$responseFields[2], node.title);
  }
}
