/*
 * Serializes one note node as three fields in Node2.$responseFields order: the type name, the id
 * as a custom scalar, and the body text.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node2;
import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueNotesQueryNode2Closure implements ResponseFieldMarshaller {
  final Node2 node2;

  GetGroupFilteredBoardIssueNotesQueryNode2Closure(final Node2 node2) {
    this.node2 = node2;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Node2.$responseFields[0], node2.__typename);
    // The cast to CustomTypeField lets writeCustom handle the id as its custom scalar type. Index
    // 1 must therefore stay a custom-type field, or the cast throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) Node2.$responseFields[1], node2.id);
    writer.writeString(Node2.$responseFields[2], node2.body);
  }
}
