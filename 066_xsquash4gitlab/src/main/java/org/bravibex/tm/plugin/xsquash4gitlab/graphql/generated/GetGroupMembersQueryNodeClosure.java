/*
 * Writes a member node as response fields: the type name, the custom-typed id, and then the nested
 * user object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupMembersQueryNodeClosure implements ResponseFieldMarshaller {
  final GetGroupMembersQuery.Node node;

  GetGroupMembersQueryNodeClosure(final GetGroupMembersQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupMembersQuery.Node.$responseFields[0], node.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupMembersQuery.Node.$responseFields[1], node.id);
    // A node with no user is written as a null object. Otherwise the user's own marshaller writes
    // the user's fields.
    writer.writeObject(GetGroupMembersQuery.Node.$responseFields[2], node.user != null? node.user.marshaller() : null);
  }
}
