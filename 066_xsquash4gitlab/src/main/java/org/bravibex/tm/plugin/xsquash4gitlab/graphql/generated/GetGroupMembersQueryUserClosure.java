/*
 * Writes a user as three string response fields: the type name, the username and the display name,
 * following the order of the user's response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupMembersQueryUserClosure implements ResponseFieldMarshaller {
  final GetGroupMembersQuery.User user;

  GetGroupMembersQueryUserClosure(final GetGroupMembersQuery.User user) {
    this.user = user;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupMembersQuery.User.$responseFields[0], user.__typename);
    writer.writeString(GetGroupMembersQuery.User.$responseFields[1], user.username);
    writer.writeString(GetGroupMembersQuery.User.$responseFields[2], user.name);
  }
}
