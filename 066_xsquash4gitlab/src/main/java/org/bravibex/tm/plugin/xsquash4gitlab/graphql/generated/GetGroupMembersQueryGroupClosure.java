/*
 * Writes a group back out as response fields, following the order of the group's response field
 * array: the type name, the custom-typed id, and then the nested group members object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupMembersQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupMembersQuery.Group group;

  GetGroupMembersQueryGroupClosure(final GetGroupMembersQuery.Group group) {
    this.group = group;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupMembersQuery.Group.$responseFields[0], group.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupMembersQuery.Group.$responseFields[1], group.id);
    // When groupMembers is null, a null object is written instead of calling its marshaller.
    writer.writeObject(GetGroupMembersQuery.Group.$responseFields[2], group.groupMembers != null? group.groupMembers.marshaller() : null);
  }
}
