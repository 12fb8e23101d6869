/*
 * Writes a group members connection as response fields: the type name, the page info object, and
 * then the node list. Each node in the list is written through GroupMembersNodesListWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupMembersQueryGroupMembersClosure implements ResponseFieldMarshaller {
  final GetGroupMembersQuery.GroupMembers groupMembers;

  GetGroupMembersQueryGroupMembersClosure(final GetGroupMembersQuery.GroupMembers groupMembers) {
    this.groupMembers = groupMembers;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupMembersQuery.GroupMembers.$responseFields[0], groupMembers.__typename);
    // pageInfo is called without a null check, so this step requires a non-null pageInfo.
    writer.writeObject(GetGroupMembersQuery.GroupMembers.$responseFields[1], groupMembers.pageInfo.marshaller());
    writer.writeList(GetGroupMembersQuery.GroupMembers.$responseFields[2], groupMembers.nodes, new GroupMembersNodesListWriter(this));
  }
}
