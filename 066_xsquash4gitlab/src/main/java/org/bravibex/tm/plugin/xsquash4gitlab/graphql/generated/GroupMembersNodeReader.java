/*
 * Reads one member node object. It reaches the node field mapper in two hops: from the list reader
 * closure to its enclosing group members mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GroupMembersNodeReader implements ResponseReader.ObjectReader<GetGroupMembersQuery.Node> {
  final GetGroupMembersQueryGroupMembersMapperClosure2 outer;

  GroupMembersNodeReader(final GetGroupMembersQueryGroupMembersMapperClosure2 outer) {
    this.outer = outer;
  }

  @Override
  public GetGroupMembersQuery.Node read(ResponseReader reader) {
    return outer.outer.nodeFieldMapper.map(reader);
  }
}
