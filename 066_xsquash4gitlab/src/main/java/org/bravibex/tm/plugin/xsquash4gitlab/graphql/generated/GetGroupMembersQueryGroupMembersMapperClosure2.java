/*
 * Reads one item of the group members node list as an object. GroupMembersNodeReader then calls
 * back through this instance to the enclosing mapper's node field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupMembersQueryGroupMembersMapperClosure2 implements ResponseReader.ListReader<GetGroupMembersQuery.Node> {
  final GetGroupMembersQuery.GroupMembers.Mapper outer;

  GetGroupMembersQueryGroupMembersMapperClosure2(final GetGroupMembersQuery.GroupMembers.Mapper outer) {
    this.outer = outer;
  }

  @Override
  public GetGroupMembersQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new GroupMembersNodeReader(this));
  }
}
