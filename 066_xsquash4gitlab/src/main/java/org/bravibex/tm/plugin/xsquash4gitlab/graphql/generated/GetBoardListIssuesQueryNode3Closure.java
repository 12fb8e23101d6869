/*
 * Writes a Node3 into a response writer as its type name, id and body, each at the descriptor with
 * the matching index in Node3.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryNode3Closure implements ResponseFieldMarshaller {
  final GetBoardListIssuesQuery.Node3 node3;

  GetBoardListIssuesQueryNode3Closure(final GetBoardListIssuesQuery.Node3 node3) {
    this.node3 = node3;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.Node3.$responseFields[0], node3.__typename);
    // The descriptor at index 1 is cast to a custom-type field so writeCustom can encode id
    // through its custom scalar type; the cast throws ClassCastException if that descriptor is of
    // another kind.
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Node3.$responseFields[1], node3.id);
    writer.writeString(GetBoardListIssuesQuery.Node3.$responseFields[2], node3.body);
  }
}
