/*
 * Serializes a user as a response object with its type name, username and display name, each
 * written as a string field at descriptor indexes zero to two.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectMembersQueryUserClosure implements ResponseFieldMarshaller {
  final GetProjectMembersQuery.User user;

  GetProjectMembersQueryUserClosure(GetProjectMembersQuery.User user) {
    this.user = user;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectMembersQuery.User.$responseFields[0], this.user.__typename);
    // Username and name follow the order of their descriptors, so each value lands under the
    // matching field key.
    writer.writeString(GetProjectMembersQuery.User.$responseFields[1], this.user.username);
    writer.writeString(GetProjectMembersQuery.User.$responseFields[2], this.user.name);
  }
}
