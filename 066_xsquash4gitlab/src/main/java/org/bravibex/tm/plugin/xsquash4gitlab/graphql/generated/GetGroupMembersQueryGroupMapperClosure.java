/*
 * Reads the group members object nested in a group by delegating to the group members field mapper
 * of the enclosing group mapper, so parsing logic stays in that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupMembersQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupMembersQuery.GroupMembers> {
  final GetGroupMembersQuery.Group.Mapper outer;

  GetGroupMembersQueryGroupMapperClosure(final GetGroupMembersQuery.Group.Mapper outer) {
    this.outer = outer;
  }

  @Override
  public GetGroupMembersQuery.GroupMembers read(ResponseReader reader) {
    return outer.groupMembersFieldMapper.map(reader);
  }
}
