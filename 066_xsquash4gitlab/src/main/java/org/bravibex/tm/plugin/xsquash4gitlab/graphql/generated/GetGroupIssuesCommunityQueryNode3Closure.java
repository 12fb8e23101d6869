/*
 * Serializes a Node3 (a note entry) into response form. marshal writes __typename, the
 * custom-typed id and the body, in that order, keyed by Node3.$responseFields indices 0 to 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryNode3Closure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Node3 node;

  GetGroupIssuesCommunityQueryNode3Closure(GetGroupIssuesCommunityQuery.Node3 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.Node3.$responseFields[0], node.__typename);
    // The id goes through writeCustom, so the entry at index 1 must be a
    // ResponseField.CustomTypeField or the cast throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesCommunityQuery.Node3.$responseFields[1], node.id);
    writer.writeString(GetGroupIssuesCommunityQuery.Node3.$responseFields[2], node.body);
  }
}
