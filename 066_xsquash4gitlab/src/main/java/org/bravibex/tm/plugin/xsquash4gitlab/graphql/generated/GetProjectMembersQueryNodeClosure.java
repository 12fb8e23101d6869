/*
 * Writes one member node back out as a response object: its type name, its id as a custom ID
 * scalar, and its user as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectMembersQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectMembersQuery.Node node;

  GetProjectMembersQueryNodeClosure(GetProjectMembersQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectMembersQuery.Node.$responseFields[0], this.node.__typename);
    writer.writeCustom((ResponseField.CustomTypeField)GetProjectMembersQuery.Node.$responseFields[1], this.node.id);
    // A missing user is passed on as a null marshaller instead of calling marshaller() on it,
    // which would throw a NullPointerException.
    writer.writeObject(GetProjectMembersQuery.Node.$responseFields[2], this.node.user != null ? this.node.user.marshaller() : null);
  }
}
