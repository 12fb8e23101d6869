/*
 * Writes a Node3 out through a ResponseWriter in the order of Node3.$responseFields: __typename at
 * index 0, id at index 1 as a custom scalar, and body at index 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryNode3Closure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Node3 node;

  GetProjectIssuesCommunityQueryNode3Closure(final GetProjectIssuesCommunityQuery.Node3 node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.Node3.$responseFields[0], node.__typename);
    // The cast needs the descriptor at index 1 to be a ResponseField.CustomTypeField, or it throws
    // ClassCastException before anything is written for id.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesCommunityQuery.Node3.$responseFields[1], node.id);
    writer.writeString(GetProjectIssuesCommunityQuery.Node3.$responseFields[2], node.body);
  }
}
