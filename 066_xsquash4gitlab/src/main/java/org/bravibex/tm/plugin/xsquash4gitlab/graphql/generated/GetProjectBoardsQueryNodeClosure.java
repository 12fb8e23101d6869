/*
 * Serializes one board node by writing its type name, id and name in the order of the node's
 * $responseFields array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardsQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectBoardsQuery.Node node;

  GetProjectBoardsQueryNodeClosure(final GetProjectBoardsQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardsQuery.Node.$responseFields[0], node.__typename);
      // The cast requires the second $responseFields entry to be a custom-type field; otherwise
      // marshalling throws ClassCastException.
      writer.writeCustom((ResponseField.CustomTypeField) GetProjectBoardsQuery.Node.$responseFields[1], node.id);
      writer.writeString(GetProjectBoardsQuery.Node.$responseFields[2], node.name);
    }
  }
