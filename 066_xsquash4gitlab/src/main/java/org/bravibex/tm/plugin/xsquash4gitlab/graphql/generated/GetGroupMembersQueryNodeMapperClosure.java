/*
 * Reads the user object nested in a member node by delegating to the user field mapper of the
 * enclosing node mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupMembersQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupMembersQuery.User> {
  final GetGroupMembersQuery.Node.Mapper outer;

  GetGroupMembersQueryNodeMapperClosure(final GetGroupMembersQuery.Node.Mapper outer) {
    this.outer = outer;
  }

  @Override
  public GetGroupMembersQuery.User read(ResponseReader reader) {
    return outer.userFieldMapper.map(reader);
  }
}
