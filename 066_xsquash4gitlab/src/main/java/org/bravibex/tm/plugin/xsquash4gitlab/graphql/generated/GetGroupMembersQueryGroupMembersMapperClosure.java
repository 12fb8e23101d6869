/*
 * Reads the page info object of a group members connection by delegating to the page info field
 * mapper held by the enclosing group members mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupMembersQueryGroupMembersMapperClosure implements ResponseReader.ObjectReader<GetGroupMembersQuery.PageInfo> {
  final GetGroupMembersQuery.GroupMembers.Mapper outer;

  GetGroupMembersQueryGroupMembersMapperClosure(final GetGroupMembersQuery.GroupMembers.Mapper outer) {
    this.outer = outer;
  }

  @Override
  public GetGroupMembersQuery.PageInfo read(ResponseReader reader) {
    return outer.pageInfoFieldMapper.map(reader);
  }
}
