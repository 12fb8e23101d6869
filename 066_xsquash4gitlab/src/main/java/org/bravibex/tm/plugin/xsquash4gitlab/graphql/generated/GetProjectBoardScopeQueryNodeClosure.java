/*
 * Writes one label Node from the board's labels list as __typename, id and title. The values are
 * matched by index with Node.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardScopeQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectBoardScopeQuery.Node node;

  GetProjectBoardScopeQueryNodeClosure(final GetProjectBoardScopeQuery.Node node) {
    this.node = node;
  }

  /**
   * The id at index 1 goes through writeCustom, which needs the descriptor cast to
   * CustomTypeField. A mismatch in the descriptor kind raises ClassCastException, and the title at
   * index 2 is written as a string.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardScopeQuery.Node.$responseFields[0], node.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectBoardScopeQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetProjectBoardScopeQuery.Node.$responseFields[2], node.title);
  }
}
