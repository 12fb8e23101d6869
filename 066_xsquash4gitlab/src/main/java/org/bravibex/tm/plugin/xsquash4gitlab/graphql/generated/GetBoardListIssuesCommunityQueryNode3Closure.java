/*
 * Holds one Node3 and writes three fields to a response writer: the type name, the id as a custom
 * scalar and the body as a string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryNode3Closure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Node3 node;

  GetBoardListIssuesCommunityQueryNode3Closure(final GetBoardListIssuesCommunityQuery.Node3 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.Node3.$responseFields[0], node.__typename);
    // writeCustom needs a CustomTypeField, so the cast succeeds only while entry 1 of
    // Node3.$responseFields is declared as a custom-type field; otherwise it throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesCommunityQuery.Node3.$responseFields[1], node.id);
    writer.writeString(GetBoardListIssuesCommunityQuery.Node3.$responseFields[2], node.body);
  }
}
