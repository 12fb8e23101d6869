/*
 * Writes one Node4 out through a response writer. It emits the type name, the custom-typed id and
 * the body in the order of Node4's response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery.Node4;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryNode4Closure implements ResponseFieldMarshaller {
  final Node4 node;

  GetGroupFilteredBoardIssuesQueryNode4Closure(Node4 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Node4.$responseFields[0], node.__typename);
    // The id is written with writeCustom, so the field descriptor at index 1 must be a
    // CustomTypeField or the cast fails.
    writer.writeCustom((ResponseField.CustomTypeField) Node4.$responseFields[1], node.id);
    writer.writeString(Node4.$responseFields[2], node.body);
  }
}
